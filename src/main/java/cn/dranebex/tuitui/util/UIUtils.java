/*
 * Provides the shared Android UI helpers. Static lookups turn gender strings, verification flags
 * and status codes into colors or drawable ids, reading resources through getResource(), which
 * goes to the application instance from Tuitui.getInstance(). The dialog builders all follow one
 * sequence: create a Dialog with the FullScreenDialog style, inflate a layout with no parent, fill
 * its views, wire the buttons, add the content and then show it. Most buttons dismiss before
 * calling the caller's listener, while inputDailog calls its listener first. The other helpers
 * convert between dp and px, hide the soft keyboard, show a custom toast, build rounded drawables
 * and start dial or install intents.
 */
package cn.dranebex.tuitui.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;

/**
 * UI相关的工具方法(通用)
 */
public class UIUtils {

    /**
     * 根据性别, 设置颜色值
     * @param gender
     * @return
     */
    public static int getGenderColor(String gender) {
        // All three colors are read on every call. The exact strings "男" and "女" pick the male and
        // female colors. Null, an empty string or any other value keeps the gender_undefined
        // color, and a null gender does not throw because equals is called on the literal.
        int maleColor = getResource().getColor(R.color.gender_male);
        int femaleColor = getResource().getColor(R.color.gender_female);
        int undefined = getResource().getColor(R.color.gender_undefined);
        int result = undefined;
        if ("男".equals(gender)) {
            result = maleColor;
        } else if ("女".equals(gender)) {
            result = femaleColor;
        }
        return result;
    }

    /**
     * Returns a drawable resource id, not a flag. Only "1" selects ic_cetification. The "0" branch
     * changes nothing, so "0", null and any other value keep weirenzheng.
     */
    public static int isAuth(String lazyerAuth) {
        int result = R.drawable.weirenzheng;
        if ("1".equals(lazyerAuth)) {
            result = R.drawable.ic_cetification;
        } else if ("0".equals(lazyerAuth)) {
        }

        return result;
    }

    /**
     * Status codes 1 through 4 map to bg_color. Codes 5 and 6 map to light_gray, and so does any
     * other value through the default branch. For example, 3 gives bg_color and 0 gives
     * light_gray.
     */
    public static int getTextColor(int status) {
        int color;
        switch (status) {
            case 1:
                color = getResource().getColor(R.color.bg_color);
                break;
            case 2:
                color = getResource().getColor(R.color.bg_color);
                break;
            case 3:
                color = getResource().getColor(R.color.bg_color);
                break;
            case 4:
                color = getResource().getColor(R.color.bg_color);
                break;
            case 5:
                color = getResource().getColor(R.color.light_gray);
                break;
            case 6:
                color = getResource().getColor(R.color.light_gray);
                break;
            default:
                color = getResource().getColor(R.color.light_gray);
                break;
        }
        return color;
    }
    /**
     * 隐藏软键盘
     * 
     * @param activity 当前Activity
     */
    public static void hideSoftKeyboard (Activity activity) {

        // peekDecorView does not create the decor view, so it returns null when the window has
        // none yet. In that case the method does nothing.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard whether it was opened implicitly or explicitly, unlike the
            // HIDE_IMPLICIT_ONLY call in collapseSoftInputMethod.
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 某TextView的字局部变色(只是%s的颜色变)
     * 
     * @param textView
     * @param baseStr
     * @param value
     */
    public void colorTextView(TextView textView, String baseStr, String value) {
        // The span starts at the placeholder's offset in the unformatted string and spans value's
        // length in the formatted one. For example, "共%1$s条" with value "12" gives index 1, the
        // text "共12条" and a colored range of [1,3), which covers "12". When there is no "%1$s",
        // the base string is shown as-is and value is ignored.
        int index = baseStr.indexOf("%1$s");
        if (index == -1) {
            textView.setText(baseStr);
        } else {
            SpannableString sp = new SpannableString(String.format(baseStr, value));
            sp.setSpan(new ForegroundColorSpan(textView.getContext().getResources().getColor(R.color.bg_color)),
                       index, value.length() + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(sp);
        }
    }

    /**
     * 显示Toast提示
     * 
     * @param context
     * @param msg
     * @param xOffset
     *            左右偏移量
     * @param yOffset
     *            上下偏移量
     */
    public void showMyToast(Context context, String msg, int xOffset, int yOffset) {
        // Inflates toast_layout and puts msg into its R.id.text view. The toast is anchored at
        // bottom-center, shifted by the given offsets, and uses the long duration.
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.toast_layout, null);
        TextView text = (TextView) layout.findViewById(R.id.text);
        text.setText(msg);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, xOffset, yOffset);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * 带一个按钮的弹出框--一个确定
     * 
     * @param msg
     * @param listener
     * @return
     */
    public Dialog alert(final Activity context, String msg, final OnClickListener listener) {

        // Builds a single-OK dialog that neither the back key nor an outside touch can close, so
        // only the OK button ends it. The dialog is returned so the caller can keep or dismiss it.
        final Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_alert, null);
        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        // The width is four fifths of the display width, for example 1080 px gives 864 px. The
        // height stays FILL_PARENT.
        params.width = context.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
        TextView tvMsg = (TextView) layout.findViewById(R.id.alert_dialog__msg);
        tvMsg.setText(msg);
        TextView btnOK = (TextView) layout.findViewById(R.id.alert_dialog_ok);
        btnOK.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the caller's listener runs, and a null listener
                // just closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        dialog.addContentView(layout, params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (dialog.getContext() != null) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 带两个按钮的弹出框--一个确定和一个取消
     * 
     */
    public Dialog alertTwoButton(final Activity context, String title, String msg, String leftBtn, String rightBtn,
            final OnClickListener listenerRetry, final OnClickListener listenerCancel) {

        // Works like the single-button alert, but the right button triggers listenerRetry and the
        // left button triggers listenerCancel. Each button dismisses first and skips a null
        // listener.
        final Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_alert_two_button, null);
        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        params.width = context.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
        TextView tvTitle = (TextView) layout.findViewById(R.id.alert_dialog_title);
        tvTitle.setText(title);
        TextView tvMsg = (TextView) layout.findViewById(R.id.alert_dialog__msg);
        tvMsg.setText(msg);
        TextView btnRight = (TextView) layout.findViewById(R.id.alert_dialog_right);
        TextView btnLeft = (TextView) layout.findViewById(R.id.alert_dialog_left);
        btnRight.setText(rightBtn);
        btnLeft.setText(leftBtn);
        btnRight.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listenerRetry != null) {
                    listenerRetry.onClick(v);
                }
            }
        });

        btnLeft.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listenerCancel != null) {
                    listenerCancel.onClick(v);
                }
            }
        });
        dialog.addContentView(layout, params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (dialog.getContext() != null) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 带一个按钮的弹出框--一个确定
     * 
     * @param context
     * @param title
     * @param msg
     * @param listenerCancel
     * @return
     */
    public Dialog alertOneButton(final Activity context, String title, String msg, String leftBtn,
            final OnClickListener listenerCancel) {

        // Shows a title, a message and one left button that calls listenerCancel after dismissing.
        final Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_alert_one_button, null);
        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        params.width = context.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
        TextView tvTitle = (TextView) layout.findViewById(R.id.alert_dialog_title);
        tvTitle.setText(title);
        TextView tvMsg = (TextView) layout.findViewById(R.id.alert_dialog__msg);
        tvMsg.setText(msg);
        TextView btnLeft = (TextView) layout.findViewById(R.id.alert_dialog_left);
        btnLeft.setText(leftBtn);
        btnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listenerCancel != null) {
                    listenerCancel.onClick(v);
                }
            }
        });
        dialog.addContentView(layout, params);
        dialog.setCanceledOnTouchOutside(false);
        // Unlike the other builders here, the back key can close this dialog, and that path calls
        // no listener. Outside touches are still ignored.
        dialog.setCancelable(true);
        if (dialog.getContext() != null) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 弹出框(可设定是否按返回键取消)--一个确定
     * 
     * @param context
     * @param msg
     * @param listener
     * @param isCancelable
     */
    public void alert(final Activity context, String msg, final OnClickListener listener, boolean isCancelable) {
        // This overload returns nothing, so the caller cannot dismiss the dialog itself.
        // Cancelability comes from isCancelable, and outside-touch behavior is left at the Dialog
        // default.
        final Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setCancelable(isCancelable);
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_alert, null);
        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        params.width = context.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;

        TextView tvMsg = (TextView) layout.findViewById(R.id.alert_dialog__msg);
        tvMsg.setText(msg);
        TextView btnOK = (TextView) layout.findViewById(R.id.alert_dialog_ok);
        btnOK.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        tvMsg.setText(msg);
        dialog.addContentView(layout, params);
        if (dialog.getContext() != null) {
            dialog.show();
        }
    }

    /**
     * 弹出框
     * 
     * @param context
     * @param title
     * @param msg
     */
    public void alert(Context context, String title, String msg,final OnClickListener listener) {

        // Takes a plain Context, so no window width is applied and the content stays FILL_PARENT
        // in both directions.
        final Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_alert, null);
        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        TextView tvMsg = (TextView) layout.findViewById(R.id.alert_dialog__msg);
        TextView tvTitle = (TextView) layout.findViewById(R.id.alert_dialog_title);
        tvMsg.setText(msg);
        tvTitle.setText(title);
        // The cast to Button needs alert_dialog_ok in dialog_alert to be a Button. The TextView
        // casts in the other builders also accept that, because Button extends TextView.
        Button btnOK = (Button) layout.findViewById(R.id.alert_dialog_ok);
        btnOK.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        dialog.addContentView(layout, params);
        if (dialog.getContext() != null) {
            dialog.show();
        }
    }

    /**
     * 弹出框（可自定义标题）
     * 
     * @param context
     * @param title
     * @param msg
     * @param listener
     */
    public void alert(Activity context, String title, String msg, final OnClickListener listener, boolean isCancelable) {

        // Same as the Context-titled alert, but the Activity sets the width to four fifths of the
        // screen and isCancelable controls the back key.
        final Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setCancelable(isCancelable);
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_alert, null);
        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        params.width = context.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
        TextView tvMsg = (TextView) layout.findViewById(R.id.alert_dialog__msg);
        TextView tvTitle = (TextView) layout.findViewById(R.id.alert_dialog_title);
        tvMsg.setText(msg);
        tvTitle.setText(title);
        Button btnOK = (Button) layout.findViewById(R.id.alert_dialog_ok);
        btnOK.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        dialog.addContentView(layout, params);
        if (dialog.getContext() != null) {
            dialog.show();
        }
    }

    /**
     * Returns without showing anything if the activity is null or finishing. It returns no Dialog,
     * so the buttons or the back key are the only ways to close it.
     */
    public static void inputDailog(Activity context, String title, String hint, final int maxLength, int inputType,
            final OnEditListener onEditListener) {
        if (null == context || context.isFinishing())
            return;
        final Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_input_userinfo, null);
        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        params.width = context.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
        ((TextView) layout.findViewById(R.id.alert_dialog_title)).setText(title);
        final EditText editText = (EditText) layout.findViewById(R.id.edit_cet);
        // LengthFilter caps how many characters can be typed or pasted at maxLength.
        InputFilter[] filter = { new InputFilter.LengthFilter(maxLength) };
        editText.setFilters(filter);
        editText.setInputType(inputType);
        Button btnOK = (Button) layout.findViewById(R.id.alert_dialog_ok);
        Button btnCancle = (Button) layout.findViewById(R.id.alert_dialog_cancle);

        btnOK.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onEditListener != null) {
                    // The listener gets the trimmed text, so "  ab " arrives as "ab" and an
                    // all-space entry arrives as an empty string. Dismissal happens after the
                    // callback.
                    onEditListener.onFinish(editText.getText().toString().trim());
                }
                dialog.dismiss();
            }
        });

        btnCancle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling onEditListener.
                dialog.dismiss();
            }
        });

        dialog.addContentView(layout, params);
        dialog.show();
    }

    /**
     * 取消通知
     * 
     * @param context
     */
    public void cancelNotify(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Notifications are cancelled by id, so this clears only one posted with the integer id
        // R.string.app_name.
        notificationManager.cancel(R.string.app_name);
    }

    /**
     * 拨打电话
     * 
     * @param context
     * @param number
     */
    public void dial(Context context, String number) {
        Uri uri = Uri.parse("tel:" + number);
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        context.startActivity(intent);
    }

    /**
     * 安装应用程序
     * 
     * @param context
     * @param filePath
     */
    public void installApk(Context context, String filePath) {
        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 关闭输入法
     * 
     * @param context
     * @param editText
     */
    public void collapseSoftInputMethod(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_IMPLICIT_ONLY leaves the keyboard open if the user explicitly requested it.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 格式化光标位置
     * 
     * @param s
     */
    public void formatCursorPosition(Editable s) {
        // Moves the cursor to the end of the text, for example to offset 3 for "abc".
        Selection.setSelection(s, s.toString().length());
    }

    public static int dipToPixels(Context context, int dipValue) {
        final float SCALE = context.getResources().getDisplayMetrics().density;
        float valueDips = dipValue;
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 10 dp at a
        // density of 2.75 gives 27.5 + 0.5 = 28.
        int valuePixels = (int) (valueDips * SCALE + 0.5f);
        return valuePixels;
    }

    /**
     * 没有按钮的弹出框
     * 
     * @param context
     * @param msg
     * @return
     */
    public Dialog alertNoButton(Activity context, String msg) {

        // Hides the OK button and its divider line and blocks back and outside touches. The only
        // way to close it is for the caller to dismiss the returned Dialog.
        final Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_alert, null);
        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        params.width = context.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
        TextView tvMsg = (TextView) layout.findViewById(R.id.alert_dialog__msg);
        tvMsg.setText(msg);
        TextView btnOK = (TextView) layout.findViewById(R.id.alert_dialog_ok);
        btnOK.setVisibility(View.GONE);
        TextView line = (TextView) layout.findViewById(R.id.dialog_line);
        line.setVisibility(View.GONE);
        
        dialog.addContentView(layout, params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (dialog.getContext() != null) {
            dialog.show();
        }
        return dialog;
    }
    
    /**
     * 获取ApplicationContext对象
     * @return
     */
    public static Context getContext() {
    	// Returns the application object, not an Activity, so it cannot host dialogs that need a
    	// window token.
    	return Tuitui.getInstance();
    }
    
    /**
     * 获取Resource对象
     * @return
     */
    public static Resources getResource() {
    	return Tuitui.getInstance().getResources();
    }

    public static int dip2px(int dp) {
        // Uses the same rounding as dipToPixels but reads density from the application resources,
        // so no Context is needed.
        final float scale = getResource().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static int px2dip(int px) {
        final float scale = getResource().getDisplayMetrics().density;
        // Rounds to the nearest dp. For example, 100 px at a density of 3.0 gives 33.33 + 0.5,
        // which truncates to 33.
        return (int) (px / scale + 0.5f);
    }

    public static GradientDrawable createDrawable(int contentColor, int strokeColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // setColor gives a solid fill, so the linear gradient type has no visible gradient.
        drawable.setColor(contentColor);
        // The stroke is 1 px wide, and the corner radius is in pixels, not dp.
        drawable.setStroke(1, strokeColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * Receives the trimmed text when the OK button in inputDailog is pressed.
     */
    public static interface OnEditListener {

        public void onFinish(String msg);
    }
}
