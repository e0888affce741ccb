/*
 * Lets the logged-in user change their password. resetPasswd checks the three inputs, puts the
 * user's cell and the old and new passwords into mParams, shows a progress dialog and sends the
 * request through ServiceHelper, keeping its id in mReqId. onHandleReceiver acts only on that id:
 * it closes the dialog, then finishes on code "200" or otherwise shows the server's message. A
 * failed request only closes the dialog before passing on to the base class.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.model.BaseModel;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.util.T;
import cn.dranebex.tuitui.util.UIUtils;

import java.util.HashMap;

public class ResetPasswordActivity extends BaseActivity {

	@InjectView(R.id.et_orginal_passwd)
	EditText et_orginal_passwd;

	@InjectView(R.id.et_new_passwd)
	EditText et_new_passwd;

	@InjectView(R.id.et_new_passwd_again)
	EditText et_new_passwd_again;

	/**
	 * Reused across clicks; each put overwrites the same three keys, so nothing from an earlier
	 * attempt lingers.
	 */
	private HashMap<String, String> mParams = new HashMap<>();

	/**
	 * Id of the latest reset request; a second click replaces it, so only the last reply is
	 * handled.
	 */
	private long mReqId;

	@Override
	protected int getContentView() {
		return R.layout.activity_reset_password;
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.tv_title)).setText("重置密码");
	}

	@Override
	protected void initData() {

	}

	@OnClick(R.id.btn_reset)
	public void resetPasswd() {
		String oldPasswd = et_orginal_passwd.getText().toString();

		// An empty old password stops here before the new passwords are read, so one message is
		// shown per attempt.
		if (TextUtils.isEmpty(oldPasswd)) {
			T.s(this, "请先输入原密码");
			return;
		}

		String passwd1 = et_new_passwd.getText().toString();
		String passwd2 = et_new_passwd_again.getText().toString();

		if (TextUtils.isEmpty(passwd1)) {
			T.s(this, "请输入新密码");
			return;
		}

		// Only the two new entries are compared with each other.
		if (!passwd1.equals(passwd2)) {
			T.s(this, "两次新密码输入不一致");
			return;
		}

		UIUtils.hideSoftKeyboard(this);

		// Reads the cell from Tuitui.mUser, which the splash screen sets after a successful user
		// fetch.
		mParams.put("cell", Tuitui.mUser.cell);
		mParams.put("oldPasswd", oldPasswd);
		mParams.put("passwd", passwd1);
		showProgressDialog("重置密码中,请稍后...");

		mReqId = ServiceHelper.getInstance(this).resetPasswd(mParams);

	}


	@Override
	protected void onHandleReceiver(long requestId, Intent intent) {
		if(requestId == mReqId){
			dismissProgressDialog();
			BaseModel.BaseResponseData resp = (BaseModel.BaseResponseData)intent.getSerializableExtra("EXTRA_RETURN_DATA");
			if(resp.code.equals("200")){
				T.s(this, "密码重置成功");
				finish();
			}else{
				T.s(this, resp.msg);
			}
		}
		// super runs for every reply, including ones whose id is not mReqId.
		super.onHandleReceiver(requestId, intent);
	}

	@Override
	protected void onHandleReceiverFailed(long requestId) {
		dismissProgressDialog();
		super.onHandleReceiverFailed(requestId);
	}

	@OnClick(R.id.iv_title_left)
	public void back(){
		onBackPressed();
	}

}
