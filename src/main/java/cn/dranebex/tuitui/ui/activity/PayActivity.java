/*
 * Confirms and submits payment of an order from the user's balance. initView reads the order id,
 * amounts and canPay flag from Intent extras, and disables the pay button with a message when
 * payment is not allowed. pay() asks for confirmation, payReq() sends the order id and the current
 * user's cell through ServiceHelper, and onHandleReceiver closes the screen with RESULT_OK when
 * the reply code is "200".
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.model.BaseModel;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.util.NetUtil;
import cn.dranebex.tuitui.util.T;
import cn.dranebex.tuitui.util.UIUtils;

import java.util.HashMap;

public class PayActivity extends BaseActivity{

	@InjectView(R.id.tv_title)
	TextView tv_title;

	@InjectView(R.id.tv_fee)
	TextView tv_fee;

	@InjectView(R.id.tv_balance)
	TextView tv_balance;

	@InjectView(R.id.tv_commision)
	TextView tv_commision;

	@InjectView(R.id.tv_msg)
	TextView tv_msg;

	@InjectView(R.id.btn_sure_pay)
	Button btn_sure_pay;

	private String mOrderId;
	private String mCommision;
	private String mSupportValue;
	private String mBalance;
	private String mCanPay;
	private String mMsg;
	/**
	 * Id of the pending pay request; replies carrying any other id are ignored.
	 */
	private long mReqId;

	@Override
	protected int getContentView() {

		return R.layout.activity_pay2;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		tv_title.setText("支付");

		mOrderId= getIntent().getStringExtra("orderId");
		mCommision = getIntent().getStringExtra("commision");
		mSupportValue = getIntent().getStringExtra("supportValue");
		mBalance = getIntent().getStringExtra("balance");
		mCanPay = getIntent().getStringExtra("canPay");
		mMsg = getIntent().getStringExtra("msg");

		tv_fee.setText("（抵扣0.0元）");
		tv_balance.setText("￥"+mBalance);
		tv_commision.setText(mCommision+"元");
		// Boolean.parseBoolean is true only for "true", ignoring case. A missing or other canPay
		// value therefore disables the button, swaps in the disabled background and shows msg.
		if(!Boolean.parseBoolean(mCanPay)){
			btn_sure_pay.setClickable(false);
			btn_sure_pay.setFocusable(false);
			btn_sure_pay.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_big_disable));
			tv_msg.setText(mMsg);
		}
	}

	@OnClick(R.id.btn_sure_pay)
	public void  pay(){

		// Only the confirm button runs payReq; null is passed for the cancel button's action.
		new UIUtils().alertTwoButton(PayActivity.this, "提示",
				"该订单应付"+mCommision+"元，将全部从余额中扣除", "取消", "确认", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						payReq();
					}
				}, null);
	}


	private void payReq(){
		// With no network, only a toast is shown and nothing is sent. Otherwise the progress
		// dialog opens before the request, and both receiver callbacks dismiss it.
		if (!NetUtil.isNetworkAvailable(PayActivity.this)) {
			T.l(PayActivity.this,getString(R.string.mobile_network_unavailable));
		} else {
			showProgressDialog("正在处理您的请求...");
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("orderId", mOrderId);
			// Tuitui.mUser must be set, since its cell is read here.
			params.put("cell", Tuitui.mUser.cell);
			mReqId = ServiceHelper.getInstance(PayActivity.this).orderPay(params);
		}
	}

	@Override
	protected void onHandleReceiver(long requestId, android.content.Intent intent) {
		super.onHandleReceiver(requestId, intent);
		// The dialog is dismissed for every reply, before the id check.
		dismissProgressDialog();
		if (requestId == mReqId) {
			BaseModel.BaseResponseData response =
					(BaseModel.BaseResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
			String resultCode = response.code;

			// On success, shows the server's msg, returns RESULT_OK with an empty Intent to the
			// caller and closes. Any other code only shows msg and leaves the screen open for
			// another try.
			if ("200".equals(resultCode)) {

				T.s(PayActivity.this,response.msg);
				setResult(RESULT_OK,new Intent());
				finish();
			} else {
				T.s(PayActivity.this,response.msg);
			}
		}
	}

	@Override
	protected void onHandleReceiverFailed(long requestId) {
		dismissProgressDialog();
		T.s(PayActivity.this,"网络异常");
	}

	@OnClick(R.id.iv_title_left)
	public void back(){
		onBackPressed();
	}
}
