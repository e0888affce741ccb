package cn.dranebex.tuitui.util;

import android.util.Log;

/**
 * Thin wrapper around android.util.Log with the app's tag.
 */
public class LogUtil {
    private static final String TAG = "Tuitui";
    private static final LogUtil sInstance = new LogUtil();

    private LogUtil() {
    }

    public static LogUtil HLog() {
        return sInstance;
    }

    public void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
