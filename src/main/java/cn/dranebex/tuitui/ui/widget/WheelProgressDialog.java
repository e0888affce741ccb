/*
 * Shows a loading dialog with a message and an optional percentage. The layout is inflated in
 * onCreate, so both TextViews stay null until the dialog is first shown. setMessage stores the
 * text for show to apply and also updates the view once it exists. progress clamps its value to
 * 0..100 and shows nothing for 0.
 */
package cn.dranebex.tuitui.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dranebex.tuitui.R;

public class WheelProgressDialog extends AlertDialog {
    private TextView mProgressView;
    private TextView mMessageView;
    private String message;
    private boolean isShowProgres;

    public WheelProgressDialog(Context context, final String msg, boolean isShowProgress) {
        super(context, R.style.alert_dialog);
        message = msg;
        isShowProgres = isShowProgress;
    }


    /**
     * This constructor leaves message null and the percentage off.
     */
    public WheelProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);
        mProgressView = (TextView) v.findViewById(R.id.progress);
        mMessageView = (TextView) v.findViewById(R.id.tv_loading);
        // setView and the starting "0%" come before super.onCreate, which builds the dialog
        // content from the view already set.
        setView(v);
        if(isShowProgres){
            mProgressView.setText("0%");
        }
        super.onCreate(savedInstanceState);
    }

    public WheelProgressDialog title(String title) {
        setTitle(title);
        return this;
    }

    public void setMessage(String message) {
        this.message = message;
        if (mMessageView != null) {
            mMessageView.setText(message);
        }
    }

    @Override
    public void show() {
        super.show();
        // The text is applied again after show, because the message view only exists once onCreate
        // has run during the first show.
        mMessageView.setText(message);
    }

    /**
     * Clamps before display, e.g. -5 shows blank like 0, 150 shows "100%" and 42 shows "42%";
     * called before onCreate, the value is not kept.
     */
    public WheelProgressDialog progress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        if (mProgressView != null) {
            if (progress == 0) {
                mProgressView.setText("");
            } else {
                mProgressView.setText(progress + "%");
            }
        }
        return this;
    }

    public WheelProgressDialog clearProgress() {
        if (mProgressView != null) {
            mProgressView.setText("");
        }
        return this;
    }
}
