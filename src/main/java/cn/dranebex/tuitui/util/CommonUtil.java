package cn.dranebex.tuitui.util;

import java.util.Collection;

public class CommonUtil {

    private CommonUtil() {
    }

    /** Not null, and for a String or Collection also not empty. */
    public static boolean isNotEmpty(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof String) {
            return ((String) obj).length() > 0;
        }
        if (obj instanceof Collection) {
            return !((Collection<?>) obj).isEmpty();
        }
        return true;
    }
}
