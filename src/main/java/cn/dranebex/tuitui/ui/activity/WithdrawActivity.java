/*
 * Withdraws money from the user's balance or deposit. The intent extra withdraw_type picks the
 * title, the maximum (the user's bail or money) and the type code sent. The withdraw button checks
 * the amount against the maximum and that a method is chosen. It then sends cell, sum and type
 * through ServiceHelper to withdrawWX or withdrawZFB and keeps the request id. onHandleReceiver
 * matches the reply to that id, shows its msg and closes the screen on code 200.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.model.Withdraw;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.util.T;
import cn.dranebex.tuitui.util.UIUtils;

import java.util.HashMap;

/**
 * 提现页面：余额提现（withdraw_balance）或保证金提现（withdraw_deposit）
 */
public class WithdrawActivity extends BaseActivity {

	@InjectView(R.id.tv_title)
	TextView tv_title;
	@InjectView(R.id.tv_max_value)
	TextView tv_max_value;
	@InjectView(R.id.et_withdraw_money)
	EditText et_withdraw_money;
	@InjectView(R.id.rb_withdraw_type_WX)
	RadioButton rb_withdraw_type_WX;
	@InjectView(R.id.rb_withdraw_type_ZFB)
	RadioButton rb_withdraw_type_ZFB;

	/**
	 * Id of the last request sent; onHandleReceiver ignores replies with any other id.
	 */
	private long mReqId;
	/** 可提现金额 */
	private String mMax;
	/** 3 余额，1 保证金（与充值的 type 相同） */
	private String type;

	@Override
	protected int getContentView() {
		return R.layout.activity_withdraw;
	}

	@Override
	protected void initView() {
		// Any value other than "withdraw_deposit", including a missing extra, means a balance
		// withdrawal.
		if ("withdraw_deposit".equals(getIntent().getStringExtra("withdraw_type"))) {
			tv_title.setText("保证金提现");
			// Reads Tuitui.mUser, so a logged-in user must be set before this screen opens.
			mMax = Tuitui.mUser.bail;
			type = "1";
		} else {
			tv_title.setText("余额提现");
			mMax = Tuitui.mUser.money;
			type = "3";
		}
		tv_max_value.setText(mMax);
	}

	@Override
	protected void initData() {

	}

	/**
	 * These two handlers keep the pair exclusive by unchecking the other button.
	 */
	@OnClick(R.id.rb_withdraw_type_WX)
	public void selectWithdrawTypeWX() {
		rb_withdraw_type_ZFB.setChecked(false);
		rb_withdraw_type_WX.setChecked(true);
	}

	@OnClick(R.id.rb_withdraw_type_ZFB)
	public void selectWithdrawTypeZFB() {
		rb_withdraw_type_WX.setChecked(false);
		rb_withdraw_type_ZFB.setChecked(true);
	}

	@OnClick(R.id.btn_withdraw)
	public void withdraw() {
		String sum = et_withdraw_money.getText().toString().trim();
		if (TextUtils.isEmpty(sum)) {
			T.s(this, "请输入提现金额");
		} else if (toMoney(sum) > toMoney(mMax)) {
			T.s(this, "提现金额不能大于可提现金额");
		} else if (!rb_withdraw_type_WX.isChecked() && !rb_withdraw_type_ZFB.isChecked()) {
			T.s(this, "请选择提现方式");
		} else {
			// 收起键盘
			UIUtils.hideSoftKeyboard(this);

			// The sum goes to the server as typed, after trimming.
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("cell", Tuitui.mUser.cell);
			params.put("sum", sum);
			params.put("type", type);
			// WX takes precedence; the click handlers keep only one button checked.
			if (rb_withdraw_type_WX.isChecked()) {
				mReqId = ServiceHelper.getInstance(this).withdrawWX(params);
			} else {
				mReqId = ServiceHelper.getInstance(this).withdrawZFB(params);
			}
		}
	}

	/**
	 * Not a number (or null) gives -1, so an unreadable max refuses any amount above -1,
	 * while an unreadable amount passes the max check.
	 */
	private double toMoney(String value) {
		try {
			return Double.parseDouble(value);
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	protected void onHandleReceiver(long requestId, Intent intent) {
		// Only the reply to this screen's latest request is shown; the screen closes only on code
		// "200".
		if (requestId == mReqId) {
			Withdraw.WithdrawResponseData response =
					(Withdraw.WithdrawResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
			T.s(this, response.msg);
			if ("200".equals(response.code)) {
				finish();
			}
		}
		// Called for every reply, matched or not, so the base class still sees it.
		super.onHandleReceiver(requestId, intent);
	}

	@OnClick(R.id.iv_title_left)
	public void back() {
		// Same as the system Back key.
		onBackPressed();
	}
}
