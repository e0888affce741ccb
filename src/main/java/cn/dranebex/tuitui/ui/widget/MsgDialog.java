/*
 * Builds an input dialog with a title, a text field limited in length and type, a set of tappable
 * suggestion tags and OK/Cancel buttons. The MsgDialog object only keeps the context and tag list
 * from its constructor. Each inputDailog call creates and shows a separate Dialog and stores it in
 * dialog, which the button listeners dismiss. Tapping a tag copies its text into the field, and OK
 * hands the field's text to the OnInputListener before dismissing.
 */
package cn.dranebex.tuitui.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.util.UIUtils;

import java.util.ArrayList;
import java.util.Random;

/**
 * 提示框
 * 
 */
public class MsgDialog extends Dialog {
    private Context mContext;
    private ArrayList<String> mData;
    /**
     * The dialog last built by inputDailog; the button listeners read this field at click time.
     */
    private Dialog dialog;

    private String msg;
    /**
     * editText and ll_impress are assigned in inputDailog before initTag runs, because initTag
     * adds chips to ll_impress and its chip listeners write to editText.
     */
    private EditText editText;
    private LinearLayout ll_impress;
    public MsgDialog(Context context, ArrayList<String> data) {
        super(context);
        mContext = context;
        mData = data;
    }
    /**
     * 输入框，确认和取消
     * 
     */
    public void inputDailog(Activity context, String title, String hintMsg, int maxLen, int inputType,
            final OnInputListener listener) {
        // For a null or finishing activity nothing is shown and the listener is never called.
        if (context == null || context.isFinishing())
            return;

        dialog = new Dialog(context, R.style.FullScreenDialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_input_msg, null);
        // Height stays FILL_PARENT while the width becomes four fifths of the display width, e.g.
        // a 1080px display gives 864px.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        params.width = context.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;// 屏幕的80%
        ((TextView) view.findViewById(R.id.alert_dialog_title)).setText(title);
        editText = (EditText) view.findViewById(R.id.edit_cet);
        ll_impress = (LinearLayout) view.findViewById(R.id.ll_impress);
        initTag();
        editText.setHint(hintMsg);
        // setFilters replaces any filters set in the layout with one LengthFilter, which also
        // trims text put in by a tag tap.
        editText.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(maxLen)
        });
        editText.setInputType(inputType);

        Button btnOK = ((Button) view.findViewById(R.id.alert_dialog_ok));
        Button btnCancel = ((Button) view.findViewById(R.id.alert_dialog_cancle));

        btnOK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A null listener is allowed; OK then only dismisses the dialog.
                if (listener != null) {
                    listener.onClick(editText.getText().toString());
                }
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.addContentView(view, params);
        dialog.show();
    }
    /**
     * 根据标签个数动态生成TextView
     */
    private void initTag() {
        // The chip spacing matches the payment page, but here each chip has a white fill, grey
        // stroke and grey text.
        FlowLayout layout = new FlowLayout(mContext);
        int layoutPadding = UIUtils.dip2px(13);
        layout.setPadding(layoutPadding, layoutPadding, layoutPadding, layoutPadding);
        layout.setHorizontalSpacing(layoutPadding);
        layout.setVerticalSpacing(layoutPadding);
        int textPaddingV = UIUtils.dip2px(4);
        int textPaddingH = UIUtils.dip2px(7);
        int radius = UIUtils.dip2px(5);
        Random random = new Random();
        for (int i = 0; i < mData.size(); i++) {
            TextView tv = new TextView(mContext);
            int strokeColor = Color.GRAY;
            int contentColor = Color.WHITE;
            tv.setBackgroundDrawable(UIUtils.createDrawable(contentColor, strokeColor, radius));
            tv.setText(mData.get(i));
            // The setOnClickListener call below makes the view clickable again, so taps still
            // reach its listener.
            tv.setClickable(false);
            tv.setTextColor(Color.GRAY);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
            tv.setPadding(textPaddingH, textPaddingV, textPaddingH, textPaddingV);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replaces the field's entire text with the tag text rather than appending to
                    // it.
                    editText.setText(((TextView)v).getText().toString());
                }
            });
            layout.addView(tv);
        }
        ll_impress.addView(layout);
    }
    /**
     * 输入监听者
     */
    public interface OnInputListener {
        /**
         * Receives the field's text when OK is pressed; it may be empty.
         */
        public void onClick(String msg);
    }

}
