/*
 * Signs a user in by phone number and password. login checks the input and connectivity, then
 * sends cell, passwd, a timestamp and the JPush registration id to ServiceHelper.login while a
 * progress dialog shows. For the matching request id, onHandleReceiver stores the returned user in
 * Tuitui.mUser and FileCache. It then either just finishes or opens MyActivity, depending on the
 * is_open_myacivity extra. The isBackExit extra turns the back key into a call to Tuitui's exit.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.common.FileCache;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.util.NetUtil;
import cn.dranebex.tuitui.util.T;
import cn.dranebex.tuitui.util.UIUtils;
import cn.jpush.android.api.JPushInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class LoginActivity extends BaseActivity {
    @InjectView(R.id.iv_head_photo)
    ImageView iv_icon;
    @InjectView(R.id.tv_title_right)
    TextView tv_title_right; //顶部注册
    @InjectView(R.id.et_cell)
    EditText et_cell; //手机号
    @InjectView(R.id.et_password)
    EditText et_password; //登录密码
    
    private long mReqId;
    private HashMap<String, String> mParams = new HashMap<String, String>();
    /**
     * Both flags are read from the launching intent in initData and default to false when the
     * extra is absent.
     */
    boolean isBackExit; //返回键是否退出系统
    boolean is_open_myacivity;
    
    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("用户登录");
        tv_title_right.setText("注册");
    }

    @Override
    protected void initData() {
        isBackExit = getIntent().getBooleanExtra("isBackExit", false);
        //是否需要打开MyActivity，如果从我的 界面过来，则不用打开 
        is_open_myacivity = getIntent().getBooleanExtra("is_open_myacivity", false);
    }

    @OnClick({ R.id.tv_forget_password, R.id.btn_login, R.id.tv_title_right })
    public void onClick(View v) {
        switch (v.getId()) {
        // Forgot-password and register open new screens on top of this one without finishing it.
        case R.id.tv_forget_password:
            startActivity(new Intent(this, ForgetPasswordActivity.class));
            break;
        case R.id.btn_login:
            // 登录
            login();
            break;
        case R.id.tv_title_right:
            startActivity(new Intent(this, RegisterActivity.class));
            break;
        }
    }
    
    @Override
    protected void onStart() {
        System.out.println("login:onStart");
        super.onStart();
    }

    private void login() {
        String cell = et_cell.getText().toString();
        String passwd = et_password.getText().toString();
        if (TextUtils.isEmpty(cell)) {
            T.l(this, "请输入登录手机号");
        } else if (TextUtils.isEmpty(passwd)) {
            T.l(this, "请输入登录密码!");
        } else if (!NetUtil.isNetworkAvailable(this)) {
            T.l(this, getString(R.string.mobile_network_unavailable));
        } else {
            UIUtils.hideSoftKeyboard(this);
            // The timestamp is local time as 14 digits, year through seconds, with no separators.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

            mParams.put("cell", cell);
            mParams.put("passwd", passwd);
            mParams.put("timestamp", sdf.format(new Date()));
            // The map is a field reused across attempts, and each login overwrites all four keys.
            mParams.put("jpushCode", JPushInterface.getRegistrationID(this));

            // The dialog is dismissed in onHandleReceiver for the matching reply or in
            // onHandleReceiverFailed.
            showProgressDialog("登录中...");
            mReqId = ServiceHelper.getInstance(this).login(mParams);
        }
    }

    @Override
    protected void onHandleReceiver(long requestId, Intent intent) {
        if (requestId == mReqId) {
            dismissProgressDialog();

            User.UserResponseData response = (User.UserResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
            String resultCode = response.code;
            if ("200".equals(resultCode)) {
                T.s(this, "登录成功");
                // The user is kept both in memory and in FileCache before the screen closes.
                Tuitui.mUser = response.body;
                FileCache.getInstance().setUser(response.body);
                if (is_open_myacivity) {
                    //MyActivity界面过来的不用再打开 
                    finish();
                } else {
                    Intent intent2 = new Intent(this,MyActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing MyActivity forward and closes
                    // activities above it instead of stacking another copy.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent2);
                    finish();
                }

            } else {
                T.s(this, response.msg);
            }
        }
        super.onHandleReceiver(requestId, intent);
    }

    @Override
    protected void onHandleReceiverFailed(long requestId) {
        super.onHandleReceiverFailed(requestId);
        // The dialog is dismissed for any failed request, but the failure toast shows only for the
        // login request.
        dismissProgressDialog();

        if (requestId == mReqId) {
            T.s(this, "登录失败!");
        }
    }
    
    @OnClick(R.id.iv_title_left)
    public void back() {
        onBackPressed();
    }
    
    @Override
    public void onBackPressed() {
        // This covers both the hardware back key and the title's left icon, since back calls
        // onBackPressed.
        if (isBackExit) {
            Tuitui.getInstance().exit();
        } else {
            super.onBackPressed();
        }
    }
}
