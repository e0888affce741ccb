/*
 * Shows the user's account transactions. initData requests the purse records for Tuitui.mUser's
 * cell through ServiceHelper and keeps the request id. onHandleReceiver, on a matching id and code
 * "200", passes the list to setData. setData switches between the list and the no-record text and
 * fills the list through ArrayLiTradeDetailAdapter. Error codes and failed requests show a toast
 * instead.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.model.Purse;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.adapter.ArrayLiTradeDetailAdapter;
import cn.dranebex.tuitui.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TradeDetailActivity extends BaseActivity {

	private HashMap<String, String> mParams = new HashMap<>();

	private long mReqId;

	List<Purse> mTradeList = new ArrayList<>();

	@InjectView(R.id.lv_trade_list)
	ListView lv_trade_list;
	@InjectView(R.id.tv_no_record)
	TextView tv_no_record;

	@Override
	protected int getContentView() {
		return R.layout.activity_trade_detail;
	}

	@Override
	protected void initView() {
		((TextView)findViewById(R.id.tv_title)).setText("账户明细");
	}

	@Override
	protected void initData() {

		mParams.put("cell", Tuitui.mUser.getCell());
		mReqId = ServiceHelper.getInstance(this).getUserPurses(mParams);
	}

	private void setData(List<Purse> tradeList) {
		// Only a null list shows the no-record text; an empty list still shows the ListView, just
		// with no rows.
		if (tradeList == null) {
			lv_trade_list.setVisibility(View.GONE);
			tv_no_record.setVisibility(View.VISIBLE);
		} else {
			lv_trade_list.setVisibility(View.VISIBLE);
			tv_no_record.setVisibility(View.GONE);
			lv_trade_list.setAdapter(new ArrayLiTradeDetailAdapter(this, tradeList));
		}
	}

	@Override
	protected void onHandleReceiver(long requestId, Intent intent) {
		if(requestId == mReqId){
			Purse.PurseResponseData response = (Purse.PurseResponseData)intent.getSerializableExtra("EXTRA_RETURN_DATA");
			String resultCode = response.code;
			if ("200".equals(resultCode)) {
				setData(response.body);
			} else {
				T.s(this, response.msg);
			}

		}
		// super receives every reply, matched or not.
		super.onHandleReceiver(requestId, intent);
	}

	@Override
	protected void onHandleReceiverFailed(long requestId) {
		T.s(this, "获取账户明细失败");
		super.onHandleReceiverFailed(requestId);
	}
	@OnClick(R.id.iv_title_left)
	public void back(){
		onBackPressed();
	}
}
