/*
 * Lets the user pick one of three payment-handling options and sends the choice to the server.
 * initView shows the current option from the global user's paySetting, which is stored 1-based.
 * selectTime opens a single-choice dialog preselected from the label's current text. Picking an
 * item updates the label at once and calls updateUser with the cell number and the 1-based choice.
 * The reply comes back through onHandleReceiver, matched by the saved request id. On code "200"
 * the returned user replaces the global user and is written to the file cache. A toast reports
 * success or failure.
 */
package cn.dranebex.tuitui.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.common.FileCache;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.util.T;

import java.util.HashMap;

public class LpPaySettingActivity extends BaseActivity {

    /**
     * Id of the latest updateUser request. onHandleReceiver acts only on a response carrying this
     * id, so a later selection makes earlier replies go unhandled here.
     */
    private long mPaySettingReqId;
    /**
     * Reused across selections; each choice overwrites both keys, so no stale value is sent.
     */
    private HashMap<String, String> mPaySettingParams = new HashMap<>();
    @InjectView(R.id.tv_pay_setting)
    TextView tv_pay_setting;
    /**
     * Position matters: item i is sent as paySetting i + 1, and initView maps a stored value back
     * by subtracting 1.
     */
    private String[] items = new String[]{"收款", "捐助公益", "给对方免单"};

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_setting;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("收款设置");
        // Null, zero or values above 3 leave the layout's default text. Example: paySetting 2
        // passes both bounds and shows items[1].
        if (Tuitui.mUser.paySetting != null && Tuitui.mUser.paySetting.intValue() > 0 && Tuitui.mUser.paySetting.intValue() < 4) {
            tv_pay_setting.setText(items[Tuitui.mUser.paySetting.intValue() - 1]);
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_pay_setting})
    public void selectTime() {
        // The preselection comes from the label, not from the stored user. A label matching no
        // item, such as the layout default, preselects index 0.
        showSingleChoiceDialog(getPaySettingIndex(tv_pay_setting.getText().toString()));
    }

    /**
     * Returns the index of paySetting in items, or 0 when nothing matches, so the first item is
     * then preselected. paySetting must not be null.
     */
    private int getPaySettingIndex(String paySetting) {
        int ctgId = 0;
        for (int i = 0; i < items.length; i++) {
            if (paySetting.equals(items[i])) {
                ctgId = i;
                break;
            }
        }
        return ctgId;
    }

    private void showSingleChoiceDialog(int defaultSelected) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alert_dialog);
        builder.setTitle("收款类型:");
        // which is 0-based. Choosing the third item gives which 2, which is sent as "3".
        builder.setSingleChoiceItems(items, defaultSelected, new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        tv_pay_setting.setText(items[which]);
                        dialog.dismiss();
                        mPaySettingParams.put("cell", Tuitui.mUser.cell);
                        mPaySettingParams.put("paySetting", "" + (which + 1));
                        // The call returns a request id straight away. The result arrives later in
                        // onHandleReceiver, so the label already shows the new choice before the
                        // server confirms it.
                        mPaySettingReqId = ServiceHelper.getInstance(LpPaySettingActivity.this).updateUser(mPaySettingParams);
                    }
                });
        Dialog d = builder.show();
        dialogTitleLineColor(d);
    }

    public void dialogTitleLineColor(Dialog dialog) {
        Context context = dialog.getContext();
        // Looks the platform title divider up by name. getIdentifier returns 0 when no such
        // resource exists, and then no view is found.
        int divierId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(divierId);
        // A dialog theme without a title divider has nothing to colour.
        if (divider != null) {
            divider.setBackgroundColor(Color.parseColor("#FF8500"));
        }
    }

    @Override
    protected void onHandleReceiver(long requestId, Intent intent) {
        // Replies to other requests skip this block and go only to the base class.
        if (requestId == mPaySettingReqId) {
            User.UserResponseData resp = (User.UserResponseData) intent
                    .getSerializableExtra("EXTRA_RETURN_DATA");
            // Only code "200" counts as success. The returned user is then kept and cached.
            if (resp.code.equals("200")) {
                Tuitui.mUser = resp.body;
                FileCache.getInstance().setUser(resp.body);
                T.showCustomToast(this,"更改收款类型成功");
            }else{
                T.showCustomToast(this,"更改收款类型失败");
            }
        }
        // Runs for every request id, after this screen's own handling.
        super.onHandleReceiver(requestId, intent);
    }

    @Override
    protected void onHandleReceiverFailed(long requestId) {
        super.onHandleReceiverFailed(requestId);
    }

    @OnClick({R.id.iv_title_left})
    public void back(){
        onBackPressed();
    }
}
