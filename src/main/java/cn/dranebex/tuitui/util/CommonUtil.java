/*
 * Null check only: empty strings or collections pass as not empty.
 */
package cn.dranebex.tuitui.util;

public class CommonUtil {

    private CommonUtil() {
    }

    public static boolean isNotEmpty(Object obj) {
        return obj != null;
    }
}
