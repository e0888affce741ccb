/*
 * Screen for rating an order: four star ratings and a text comment are sent to the judge endpoint
 * together with the order id and both cell numbers. commit keeps the returned request id. The
 * result hooks act only on that id: they close the progress dialog and, on code 200, open
 * MyActivity and finish this screen.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Intent;
import android.view.View;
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

public class CmtGzActivity extends BaseActivity {
	private long mReqId;
	private String mOrderId;
	private String mLegerCell;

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
	@InjectView(R.id.ll_evaluate_charm)
	View ll_evaluate_charm;
	@InjectView(R.id.ll_evaluate_love)
	View ll_evaluate_love;
	@InjectView(R.id.ll_evaluate_ontime)
	View ll_evaluate_ontime;

	@Override
	protected int getContentView() {
		return R.layout.activity_cmt_gz;
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.tv_title)).setText("评价");
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		mOrderId = intent.getStringExtra("orderId");
		// A missing legerCell becomes an empty string, so the request always carries a text value
		// for that key.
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

	@OnClick(R.id.btn_submit)
	public void commit() {
		if (!NetUtil.isNetworkAvailable(this)) {
			T.l(this, getString(R.string.mobile_network_unavailable));
			return;
		}
		showProgressDialog("正在处理您的请求...");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("orderId", mOrderId);
		params.put("lazyerCell", Tuitui.mUser.cell);
		params.put("legerCell", mLegerCell);
		// getRating() + "" turns the float into text, so 4.5 stars becomes "4.5" and 4 stars
		// becomes "4.0".
		params.put("total", rb_evaluate_total.getRating() + "");
		params.put("type", "1");
		params.put("onTime", rb_evaluate_ontime.getRating() + "");
		params.put("charm", rb_evaluate_charm.getRating() + "");
		params.put("heart", rb_evaluate_love.getRating() + "");
		params.put("content", et_cmt.getText().toString());
		// If a judge request is still pending, this returns the earlier id and these ratings are
		// not sent.
		mReqId = ServiceHelper.getInstance(this).judge(params);
	}

	@Override
	protected void onHandleReceiver(long requestId, Intent intent) {
		super.onHandleReceiver(requestId, intent);
		// Every live screen receives every result broadcast, so this one handles only the result
		// for its own commit.
		if (requestId == mReqId) {
			dismissProgressDialog();
			// 获取数据
			BaseModel.BaseResponseData response = (BaseModel.BaseResponseData) intent
					.getSerializableExtra("EXTRA_RETURN_DATA");
			String resultCode = response.code;
			if ("200".equals(resultCode)) {
				T.s(this, response.msg);
				Intent intent2 = new Intent();
				// The empty result is set before finish, but it reaches a caller only if that
				// caller started this screen for a result; MyActivity is opened either way.
				setResult(RESULT_OK, intent2);
				intent2 = new Intent(this,
						MyActivity.class);
				startActivity(intent2);
				finish();
			} else {
				T.s(this, response.msg);
			}
		}
	}

	@Override
	protected void onHandleReceiverFailed(long requestId) {
		// The base receiver has already shown its own toast if the screen was resumed; this adds a
		// second, shorter toast.
		if (requestId == mReqId) {
			dismissProgressDialog();
			T.s(this, "网络异常");
		}
	}
}
