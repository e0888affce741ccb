/*
 * Collects an order request (delivery time, pickup spot, receive spot, support fee, commission and
 * a note) into private string fields, checks them in cmf and sends them through
 * ServiceHelper.orderCreate. Answers return in onHandleReceiver, matched against the stored
 * request ids. Spots come back from QsDeliverySpotActivity through onActivityResult, keyed by
 * TAKE_PLACE or GET_PLACE. A created order opens QsWait4ServiceActivity under REQ_SERVICE and
 * clears the form. The record list is a CursorLoader over Orders rows with sceneNum 1, and the
 * form fields are shared by the dialog callbacks, onActivityResult and refresh.
 */
package cn.dranebex.tuitui.ui.fragment;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.common.FileCache;
import cn.dranebex.tuitui.dao.OrdersHelper;
import cn.dranebex.tuitui.model.Lables;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.activity.LoginActivity;
import cn.dranebex.tuitui.ui.activity.MyActivity;
import cn.dranebex.tuitui.ui.activity.QsDeliverySpotActivity;
import cn.dranebex.tuitui.ui.activity.QsQzRecordActivity;
import cn.dranebex.tuitui.ui.activity.QsWait4ServiceActivity;
import cn.dranebex.tuitui.ui.adapter.LiOrderRecordMeAdapter;
import cn.dranebex.tuitui.ui.widget.ChangeTimeDialog;
import cn.dranebex.tuitui.ui.widget.CommisionDialog;
import cn.dranebex.tuitui.ui.widget.MsgDialog;
import cn.dranebex.tuitui.ui.widget.MyListView;
import cn.dranebex.tuitui.ui.widget.SupportValueDialog;
import cn.dranebex.tuitui.util.NetUtil;
import cn.dranebex.tuitui.util.T;

import com.activeandroid.content.ContentProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 求送请求
 */
public class FstPgRequestServiceFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * 何时交付
	 */
	@InjectView(R.id.tv_service_time)
	TextView tv_service_time;

	/**
	 * 支持费
	 */
	@InjectView(R.id.tv_support_value)
	TextView tv_support_value;

	/**
	 * 取快递处
	 */
	@InjectView(R.id.tv_take_place)
	TextView tv_take_place;

	/**
	 * 收快递处
	 */
	@InjectView(R.id.tv_get_place)
	TextView tv_get_place;

	/**
	 * 空白
	 */
	@InjectView(R.id.empty)
	TextView tv_empty;

	/**
	 * 留言
	 */
	@InjectView(R.id.tv_msg)
	TextView tv_msg;

	/**
	 * 佣金
	 */
	@InjectView(R.id.tv_fee)
	TextView tv_fee;

	/**
	 * 操作记录
	 */
	@InjectView(R.id.lv_record)
	MyListView lv_record;

	/**
	 * Held in "yyyy-MM-dd HH:mm:ss" form; empty means not chosen yet, and cmf then fills in a
	 * default.
	 */
	private String serviceTime = "";
	/**
	 * Pickup spot name and coordinates, set only from a TAKE_PLACE result.
	 */
	private String takeAddressName = "";
	private String takeLatitude = "";
	private String takeLongitude = "";
	/**
	 * Receive spot, filled from the user's address or from a GET_PLACE result.
	 */
	private String serviceAddressName = "";
	private String serviceLongitude = "";
	private String serviceLatitude = "";
	/**
	 * Support fee and commission are kept without the "元" suffix; cmf sends an empty value as "0".
	 */
	private String supportValue = "";
	private String commision = "";
	/**
	 * Set only when the note dialog returns non-empty text.
	 */
	private String message = "";

	/**
	 * Id returned by orderCreate; onHandleReceiver treats a matching reply as the order result.
	 */
	private long mReqId;
	/**
	 * Id returned by getLabels; a matching reply opens the note dialog.
	 */
	private long mLabelReqId;
	/**
	 * Request codes for startActivityForResult; onActivityResult switches on TAKE_PLACE, GET_PLACE
	 * and REQ_SERVICE.
	 */
	public final static int 
			TAKE_PLACE = 2, 
			GET_PLACE = 3, 
			MSG = 5, 
			REQ_SERVICE = 6;

	/**
	 * Requests the scene-1 record list when a cached user exists; this runs before any view is
	 * created.
	 */
	public FstPgRequestServiceFragment() {
		if (null != FileCache.getInstance().getUser())
			getOrderList();
	}

	/**
	 * 获取所有求送记录
	 */
	private void getOrderList() {
		// Asks for page 1 with up to 20 scene-1 records for the current user's cell.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cell", Tuitui.mUser.cell);
		params.put("sceneNum", "1");
		params.put("pageNum", "1");
		params.put("pageSize", "20");
		ServiceHelper.getInstance(Tuitui.getContext()).getOrderList1(params);

	}

	@Override
	protected int getViewRes() {
		return R.layout.fragment_request_service;
	}

	@Override
	protected void initView(View view) {
		// Defaults the receive spot to the user's stored address; the label itself is not changed
		// here.
		if (null != Tuitui.mUser) {
			serviceAddressName = Tuitui.mUser.address;
			if (!TextUtils.isEmpty(serviceAddressName)) {
			}
		}
	}

	private List<Orders> mList;
	private LiOrderRecordMeAdapter mAdapter;

	@Override
	protected void initData() {
		// The adapter is attached before the loader starts so onLoadFinished has somewhere to push
		// cursors; the layout id doubles as the loader id.
		mAdapter = new LiOrderRecordMeAdapter(getActivity());
		lv_record.setAdapter(mAdapter);
		getActivity().getLoaderManager().initLoader(R.layout.fragment_request_service, null, this);
	}

	/**
	 * 判断是否登录
	 */
	private boolean isLogin() {
		// When no user is cached, returns false and opens LoginActivity; callers simply stop.
		boolean isLogin = true;
		User loginUser = FileCache.getInstance().getUser();
		if (null == loginUser) {
			isLogin = false;
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			startActivity(intent);
		}
		return isLogin;
	}

	@OnClick(R.id.btn_cmf)
	public void cmf() {
		// Checks run in order (time, pickup spot, receive spot) and each failure shows a toast and
		// returns without sending. An empty time becomes now plus 20 * 60 * 1000 = 1,200,000 ms,
		// that is 20 minutes ahead, so it passes the future check. If parsing fails, date keeps
		// the earlier new Date(), so the difference is zero or less and the request is rejected.
		if (isLogin()) {
			if (TextUtils.isEmpty(serviceTime)) {
				Date date = new Date(System.currentTimeMillis() + 20 * 60 * 1000);
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				serviceTime = format.format(date);
			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = new Date();
			try {
				date = sdf.parse(serviceTime);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (date.getTime() - new Date().getTime() <= 0) {
				T.l(getActivity(), "交付时间不能早于当前时间，请重新选择");
				return;
			}
			if (TextUtils.isEmpty(takeAddressName)) {
				T.l(getActivity(), "请选择取快递处");
				return;
			}
			if (TextUtils.isEmpty(serviceAddressName)) {
				T.l(getActivity(), "请选择收快递处");
				return;
			}
			// Blank commission and support fee are sent as "0"; the note stays an empty string.
			if (TextUtils.isEmpty(commision)) {
				commision = "0";
			}
			
			if (TextUtils.isEmpty(message)) {
				message = "";
			}
			
			if (TextUtils.isEmpty(supportValue)) {
				supportValue = "0";
			}
			
			// Keys are the order fields sent to the service; the requester is identified by the
			// user's cell.
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("serviceTime", serviceTime);
			params.put("takeAddressName", takeAddressName);
			params.put("takeLatitude", takeLatitude);
			params.put("takeLongitude", takeLongitude);
			params.put("serviceAddressName", serviceAddressName);
			params.put("serviceLongitude", serviceLongitude);
			params.put("serviceLatitude", serviceLatitude);
			params.put("supportValue", supportValue);
			params.put("commision", commision);
			params.put("message", message);
			params.put("lazyerCeller", Tuitui.mUser.cell);
			// Only when the network is up is the spinner shown and mReqId replaced, so a reply can
			// only match a request that was actually sent.
			if (!NetUtil.isNetworkAvailable(getActivity())) {
				T.l(getActivity(), getString(R.string.mobile_network_unavailable));
			} else {
				showProgressDialog("正在处理您的请求...");
				mReqId = ServiceHelper.getInstance(getActivity()).orderCreate(params);
			}

		}
	}

	/**
	 * 设置何时交付
	 */
	@OnClick(R.id.tv_service_time)
	public void setServiceTime() {
		// The callback builds "day hour:min:00" to match the parser below. The label uses
		// day.substring(5), so for a day in yyyy-MM-dd form it shows MM-dd HH:mm. For a past time
		// only the label resets; serviceTime keeps the past value, and cmf rejects it again.
		ChangeTimeDialog changeTimeDialog = new ChangeTimeDialog(getActivity());
		changeTimeDialog.show();
		changeTimeDialog.setTimeListener(new ChangeTimeDialog.OnTimeListener() {

			@Override
			public void onClick(String day, String hour, String min) {
				serviceTime = day + " " + hour + ":" + min + ":00";
				String time = day.substring(5, day.length()) + " " + hour + ":" + min;
				if (TextUtils.isEmpty(serviceTime)) {
					Date date = new Date(System.currentTimeMillis() + 20 * 60 * 1000);
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					serviceTime = format.format(date);
				}
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date date = new Date();
				try {
					date = sdf.parse(serviceTime);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				if (date.getTime() - new Date().getTime() <= 0) {
					T.l(getActivity(), "交付时间不能早于当前时间，请重新选择");
					tv_service_time.setText("何时交付？");
				} else {
					tv_service_time.setText(time);
				}
			}
		});
	}

	/**
	 * 设置取快递处
	 */
	@OnClick(R.id.tv_take_place)
	public void setTakePlace() {
		// The spot chosen comes back in onActivityResult under TAKE_PLACE.
		startActivityForResult(new Intent(getActivity(), QsDeliverySpotActivity.class), TAKE_PLACE);
	}

	/**
	 * 设置收快递处
	 */
	@OnClick(R.id.tv_get_place)
	public void setGetPlace() {
		// Same picker as the pickup spot; only the request code GET_PLACE routes the result to the
		// receive fields.
		startActivityForResult(new Intent(getActivity(), QsDeliverySpotActivity.class), GET_PLACE);
	}

	/**
	 * 设置支持费
	 */
	@OnClick(R.id.tv_support_value)
	public void setSupportValue() {
		// A blank choice becomes "0". "元" is stripped for the parameter but kept on the label, so
		// "5元" stores "5" and shows "5元".
		final SupportValueDialog dialog = new SupportValueDialog(getActivity());
		dialog.show();
		dialog.setMoneyListener(new SupportValueDialog.OnMoneyListener() {

			@Override
			public void onClick(String money) {
				if (TextUtils.isEmpty(money)) {
					money = "0";
				}

				supportValue = money.replace("元", "");
				tv_support_value.setText(money);
			}
		});
	}

	/**
	 * 设置佣金
	 */
	@OnClick(R.id.tv_fee)
	public void leaveMsg() {
		// Opens the commission dialog and strips "元" the same way; a blank result is left for cmf
		// to turn into "0".
		final CommisionDialog commisionDialog = new CommisionDialog(getActivity());
		commisionDialog.show();
		commisionDialog.setMoneyListener(new CommisionDialog.OnMoneyListener() {

			@Override
			public void onClick(String money) {
				commision = money.replace("元", "");
				tv_fee.setText(money);

			}
		});
	}

	/**
	 * 设置留言
	 */
	@OnClick(R.id.tv_msg)
	public void leaveCommision() {
		// Fetches type "1" labels first; the note dialog opens only when the reply reaches
		// onHandleReceiver.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", "1");
		if (!NetUtil.isNetworkAvailable(getActivity())) {
			T.l(getActivity(), getString(R.string.mobile_network_unavailable));
		} else {
			showProgressDialog("正在处理您的请求...");
			mLabelReqId = ServiceHelper.getInstance(getActivity()).getLabels(params);
		}
	}

	/**
	 * 查看所有记录
	 */
	@OnClick(R.id.ll_all_record)
	public void getAllRecord() {
		// The full record screen opens only for a logged-in user.
		if (isLogin()) {
			Intent intent = new Intent(getActivity(), QsQzRecordActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results without data are ignored whatever the resultCode; otherwise the place extras are
		// read under the keys "name", "lat" and "long".
		if (null != data) {
			Bundle extras = data.getExtras();
			String add_name = "";
			String add_lat = "";
			String add_long = "";
			switch (requestCode) {
			case TAKE_PLACE:
				add_name = extras.getString("name");
				add_lat = extras.getString("lat");
				add_long = extras.getString("long");
				takeAddressName = add_name;
				takeLatitude = add_lat;
				takeLongitude = add_long;
				tv_take_place.setText(add_name);
				break;

			case GET_PLACE:
				add_name = extras.getString("name");
				add_lat = extras.getString("lat");
				add_long = extras.getString("long");
				serviceAddressName = add_name;
				serviceLatitude = add_lat;
				serviceLongitude = add_long;
				tv_get_place.setText(add_name);
				break;

			// Coming back from the waiting screen clears every field and restores the user's
			// address as the receive spot.
			case REQ_SERVICE:
				serviceTime = "";
				takeAddressName = "";
				takeLatitude = "";
				takeLongitude = "";
				serviceAddressName = "";
				serviceLongitude = "";
				serviceLatitude = "";
				supportValue = "";
				commision = "";
				message = "";
				tv_get_place.setText("请选择");
				if (null != Tuitui.mUser) {
					serviceAddressName = Tuitui.mUser.address;
					tv_get_place.setText(serviceAddressName);
				}

				tv_service_time.setText("");
				tv_support_value.setText("0元");
				tv_fee.setText("");
				tv_msg.setText("");
				tv_take_place.setText("请选择");
				break;
			}
		}
	}

	@Override
	protected void onHandleReceiver(long requestId, Intent intent) {
		super.onHandleReceiver(requestId, intent);
		dismissProgressDialog();
		if (requestId == mReqId) {
			Orders.OrderResponseData response = (Orders.OrderResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
			String resultCode = response.code;
			if ("200".equals(resultCode)) {
				// The created order is passed as "order", and refresh clears the form at once,
				// without waiting for the waiting screen to return.
				Intent waitIntent = new Intent(getActivity(), QsWait4ServiceActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("order", response.body);
				waitIntent.putExtras(bundle);
				startActivityForResult(waitIntent, REQ_SERVICE);
				refresh();
			} else {
				T.s(getActivity(), response.msg);
			}
		}
		if (requestId == mLabelReqId) {
			Lables.LablesResponseData response = (Lables.LablesResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
			String resultCode = response.code;
			if ("200".equals(resultCode)) {
				// The note dialog is built with the fetched labels; only non-empty input replaces
				// message and marks the label as set.
				new MsgDialog(getActivity(), response.body).inputDailog(getActivity(), "嘱  咐", "可输入嘱咐或者详细地址", 40, 1, new MsgDialog.OnInputListener() {

					@Override
					public void onClick(String inputMsg) {
						if (!TextUtils.isEmpty(inputMsg)) {
							message = inputMsg;
							tv_msg.setText("已嘱咐");
						}
					}
				});

			} else {
				T.s(getActivity(), response.msg);
			}
		}
	}

	@Override
	protected void onHandleReceiverFailed(long requestId) {
		dismissProgressDialog();
		T.s(getActivity(), "网络异常");
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return new CursorLoader(getActivity(), ContentProvider.createUri(Orders.class, null), null, "sceneNum = 1", null, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		mList = mDataHelper.getBySceneNum("1");
		if (mList.size() > 0) {
			if (null != tv_empty) {
				tv_empty.setVisibility(View.GONE);
			}
		} else {
			if (null != tv_empty) {
				tv_empty.setVisibility(View.VISIBLE);
			}
		}
		mAdapter.changeCursor(data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Releases the adapter's cursor when the loader's data goes away.
		mAdapter.changeCursor(null);
	}

	/**
	 * Both are set when the fragment object is built, from whatever getActivity() returns at that
	 * moment; mDataHelper backs onLoadFinished.
	 */
	MyActivity mActivity = (MyActivity) getActivity();
	private OrdersHelper mDataHelper = new OrdersHelper(mActivity);

	/**
	 * Clears the form after an order is created, like the REQ_SERVICE branch, but sets the time
	 * label to "何时交付？" and the support label to "0".
	 */
	private void refresh() {
		serviceTime = "";
		takeAddressName = "";
		takeLatitude = "";
		takeLongitude = "";
		serviceAddressName = "";
		serviceLongitude = "";
		serviceLatitude = "";
		supportValue = "";
		commision = "";
		message = "";
		tv_get_place.setText("请选择");
		if (null != Tuitui.mUser) {
			serviceAddressName = Tuitui.mUser.address;
			tv_get_place.setText(serviceAddressName);
		}
		tv_service_time.setText("何时交付？");
		tv_support_value.setText("0");
		tv_fee.setText("");
		tv_msg.setText("");
		tv_take_place.setText("请选择");
	}
}
