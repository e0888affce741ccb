/*
 * Finishes password recovery. initData reads the phone number passed as the cell extra, and click
 * checks for a non-empty password and a network connection. It then sends cell and passwd to
 * updatePasswd and keeps the returned request id. onHandleReceiver acts only on the reply with
 * that id: it closes the screen on a 200 code and otherwise shows the server's message in a
 * one-button alert.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.model.BaseModel;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.util.NetUtil;
import cn.dranebex.tuitui.util.T;
import cn.dranebex.tuitui.util.UIUtils;

import java.util.HashMap;

public class ForgetPasswordNextActivity extends BaseActivity {
    
    @InjectView(R.id.et_passwd)
    EditText et_passwd;
    
    private String cell;
    private long mReqId;
    private HashMap<String, String> mParams = new HashMap<String, String>();
    
    @Override
    protected int getContentView() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("重置密码");
    }

    @Override
    protected void initData() {
        // cell is null if the launching intent carries no cell extra, and HashMap accepts that
        // null as the value sent to updatePasswd.
        cell = getIntent().getStringExtra("cell");
    }
    
    @OnClick(R.id.btn_reset)
    public void click() {
        String password = et_passwd.getText().toString();
        if (TextUtils.isEmpty(password)) {
            T.s(this, "请输入新密码");
        } else if (!NetUtil.isNetworkAvailable(this)) {
            T.l(this, getString(R.string.mobile_network_unavailable));
        } else {
            mParams.put("cell", cell);
            mParams.put("passwd", password);
            // Repeated clicks overwrite the same map entries and replace mReqId, so only the
            // latest request's reply is handled below.
            mReqId = ServiceHelper.getInstance(this).updatePasswd(mParams);
        }
    }
    
    @Override
    protected void onHandleReceiver(long requestId, Intent intent) {
        if (requestId == mReqId) {
            BaseModel.BaseResponseData response = (BaseModel.BaseResponseData) intent
                    .getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            if ("200".equals(resultCode)) {
             T.s(this, "密码重置成功");
                finish();
            } else {
                new UIUtils().alertOneButton(this, "提示", response.msg, "确定", null);
            }
        }
        // super runs for every reply, whether or not it matched mReqId.
        super.onHandleReceiver(requestId, intent);
    }
    
    @Override
    protected void onHandleReceiverFailed(long requestId) {
        super.onHandleReceiverFailed(requestId);
    }
    
    @OnClick(R.id.iv_title_left)
    public void back() {
        onBackPressed();
    }
}
