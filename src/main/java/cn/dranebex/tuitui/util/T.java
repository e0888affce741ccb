/*
 * Toast helpers. s, l and showCustomToast each build a toast and pass it to show(), which records
 * it in the static sToast so cancel() can hide the latest one.
 */
package cn.dranebex.tuitui.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.dranebex.tuitui.R;

/**
 * Toast helpers; the last toast shown is kept so cancel() can hide it.
 */
public class T {
    /**
     * Only the most recent toast is kept; an earlier one still showing is not cancelled when a new
     * one appears.
     */
    private static Toast sToast;

    private T() {
    }

    public static void s(Context context, String msg) {
        show(Toast.makeText(context, msg, Toast.LENGTH_SHORT));
    }

    public static void l(Context context, String msg) {
        show(Toast.makeText(context, msg, Toast.LENGTH_LONG));
    }

    /** Toast with R.layout.toast_layout, like UIUtils.showMyToast. */
    public static void showCustomToast(Context context, String msg) {
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        ((TextView) layout.findViewById(R.id.text)).setText(msg);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        show(toast);
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            // Cleared so that a second cancel() does nothing.
            sToast = null;
        }
    }

    private static void show(Toast toast) {
        sToast = toast;
        toast.show();
    }
}
