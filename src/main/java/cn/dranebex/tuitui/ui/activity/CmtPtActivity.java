/*
 * Lets the current user rate the other party of an order and submit a comment. initData reads the
 * order id and the other party's cell from the launching Intent. commit packs four ratings, the
 * comment text and both cells into a parameter map, passes it to ServiceHelper.judge and keeps the
 * returned request id. onHandleReceiver and onHandleReceiverFailed act only on replies with that
 * id and close the progress dialog. A "200" reply also finishes the screen with RESULT_OK.
 */
package cn.dranebex.tuitui.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.model.BaseModel;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.util.NetUtil;
import cn.dranebex.tuitui.util.T;

import java.util.HashMap;

/**
 * 评价对方的界面
 *
 */
public class CmtPtActivity extends BaseActivity {
	@InjectView(R.id.rb_evaluate_total)
	RatingBar rb_evaluate_total;
	@InjectView(R.id.rb_evaluate_ontime)
	RatingBar rb_evaluate_ontime;
	@InjectView(R.id.rb_evaluate_love)
	RatingBar rb_evaluate_love;
	@InjectView(R.id.rb_evaluate_charm)
	RatingBar rb_evaluate_charm;
	@InjectView(R.id.et_cmt)
	EditText et_cmt;

	/**
	 * Id of the latest judge request. Replies with any other id are ignored. It is 0 until commit
	 * sends a request.
	 */
	private long mReqId;
	private String mOrderId;
	/**
	 * Never null after initData, because a missing "legerCell" extra becomes the empty string.
	 * mOrderId gets no such default.
	 */
	private String mLegerCell;

	@Override
	protected int getContentView() {
		return R.layout.activity_cmt;
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.tv_title)).setText("评价");
	}

	@Override
	protected void initData() {
		Intent intent = this.getIntent();
		mOrderId = intent.getStringExtra("orderId");
		mLegerCell = intent.getStringExtra("legerCell") == null ? "" : intent
				.getStringExtra("legerCell");
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@OnClick(R.id.iv_title_left)
	public void back() {
		onBackPressed();
	}

	/**
	 * Without a network, nothing is sent and no dialog is shown. Ratings go out as float strings,
	 * so four stars becomes "4.0". rb_evaluate_love is sent under the "heart" key, and type is
	 * always "0".
	 */
	@OnClick(R.id.btn_submit)
	public void commit() {
		// 判断网络是否可用
		if (!NetUtil.isNetworkAvailable(this)) {
			T.l(this, getString(R.string.mobile_network_unavailable));
		} else {
			showProgressDialog("正在处理您的请求...");
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("orderId", mOrderId);
			params.put("lazyerCell", Tuitui.mUser.cell);
			params.put("legerCell", mLegerCell);
			params.put("total", rb_evaluate_total.getRating() + "");
			params.put("onTime", rb_evaluate_ontime.getRating() + "");
			params.put("charm", rb_evaluate_charm.getRating() + "");
			params.put("heart", rb_evaluate_love.getRating() + "");
			params.put("content", et_cmt.getText().toString());
			params.put("type", "0");
			// Tapping submit again before a reply arrives overwrites mReqId, so only the newest
			// request's reply closes the dialog.
			mReqId = ServiceHelper.getInstance(this).judge(params);
		}
	}

	@Override
	protected void onHandleReceiver(long requestId, Intent intent) {
		super.onHandleReceiver(requestId, intent);
		// Only this screen's own reply closes the progress dialog.
		if (requestId == mReqId) {
			dismissProgressDialog();
			BaseModel.BaseResponseData response = (BaseModel.BaseResponseData) intent
					.getSerializableExtra("EXTRA_RETURN_DATA");
			// Any code other than "200" keeps the screen open and shows the server's msg, so the
			// user can submit again.
			String resultCode = response.code;
			if ("200".equals(resultCode)) {
				T.s(CmtPtActivity.this, response.msg);
				Intent resultIntent = new Intent();
				setResult(Activity.RESULT_OK, resultIntent);
				finish();
			} else {
				T.s(CmtPtActivity.this, response.msg);
			}
		}
	}

	@Override
	protected void onHandleReceiverFailed(long requestId) {
		if (requestId == mReqId) {
			dismissProgressDialog();
			T.s(CmtPtActivity.this, "网络异常");
		}
	}

}
