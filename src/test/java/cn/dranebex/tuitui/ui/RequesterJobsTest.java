package cn.dranebex.tuitui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.ToLongFunction;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.dranebex.tuitui.Host;
import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.dao.SearchHistoryHelper;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.model.PrePayResp;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.activity.LoginActivity;
import cn.dranebex.tuitui.ui.activity.MyActivity;
import cn.dranebex.tuitui.ui.activity.QsWait4ServiceActivity;
import cn.dranebex.tuitui.ui.activity.TradeDetailActivity;
import cn.jpush.android.api.JPushInterface;

/** J12–J18: the requester's order jobs, with a second user as the runner. */
public class RequesterJobsTest extends Host {

	private static final String ME = "13800000011", RUNNER = "13800000022";

	/** J13: a typed address comes back to the form and is kept in the search history. */
	@Test
	public void pickPlace() {
		user(ME, "小明");
		MyActivity my = open(MyActivity.class);
		click(my, R.id.tv_take_place);
		Activity spot = next();
		click(spot, R.id.et_search_content);
		Activity typed = next();
		click(typed, R.id.tv_title_right);
		assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
		((EditText) typed.findViewById(R.id.et_search_content)).setText("菜鸟驿站");
		click(typed, R.id.tv_title_right);
		back(typed, spot);
		assertEquals("菜鸟驿站", text(spot, R.id.et_search_content));
		click(spot, R.id.tv_title_right);
		back(spot, my);
		assertEquals("菜鸟驿站", text(my, R.id.tv_take_place));
		assertEquals("菜鸟驿站", new SearchHistoryHelper(app()).getAll().get(0).name);
	}

	/** J12: time, places, support fee, commission and message → order/create → the waiting screen. */
	@Test
	public void postRequest() {
		user(ME, "小明");
		MyActivity my = open(MyActivity.class);
		click(my, R.id.btn_cmf);
		assertEquals("请选择取快递处", ShadowToast.getTextOfLatestToast());

		click(my, R.id.tv_service_time);
		((RadioButton) dialog(R.id.rb_tomorrow)).setChecked(true);
		((Spinner) dialog(R.id.sp_hour)).setSelection(2);
		dialog(R.id.btn_ok).performClick();
		// places as the place screen returns a map pick (the map stand-in finds nothing itself)
		place(my, R.id.tv_take_place, "菜鸟驿站", "30.51", "114.36");
		place(my, R.id.tv_get_place, "7号楼", "30.52", "114.35");
		click(my, R.id.tv_support_value);
		((ViewGroup) dialog(R.id.ll_choices)).getChildAt(1).performClick();
		click(my, R.id.tv_fee);
		((EditText) dialog(R.id.et_money)).setText("5");
		dialog(R.id.btn_ok).performClick();
		click(my, R.id.tv_msg);
		((ViewGroup) ((ViewGroup) dialog(R.id.ll_impress)).getChildAt(0)).getChildAt(1).performClick();
		dialog(R.id.alert_dialog_ok).performClick();
		String time = text(my, R.id.tv_service_time);
		assertTrue(time.matches("\\d\\d-\\d\\d 10:00"));
		assertEquals("2元", text(my, R.id.tv_support_value));
		assertEquals("5元", text(my, R.id.tv_fee));
		assertEquals("已嘱咐", text(my, R.id.tv_msg));

		click(my, R.id.btn_cmf);
		Activity wait = next();
		assertEquals(QsWait4ServiceActivity.class, wait.getClass());
		Map<String, Object> o = backend().order(((Orders) wait.getIntent().getSerializableExtra("order")).orderId);
		assertTrue(((String) o.get("serviceTime")).endsWith(time + ":00"));
		assertEquals("菜鸟驿站", o.get("takeAddressName"));
		assertEquals("30.51", o.get("takeLatitude"));
		assertEquals("114.36", o.get("takeLongitude"));
		assertEquals("7号楼", o.get("serviceAddressName"));
		assertEquals("30.52", o.get("serviceLatitude"));
		assertEquals("114.35", o.get("serviceLongitude"));
		assertEquals("2", o.get("supportValue"));
		assertEquals("5", o.get("commision"));
		assertEquals("放宿舍门口即可", o.get("message"));
		assertEquals(ME, o.get("lazyerCeller"));
		assertEquals("请选择", text(my, R.id.tv_take_place));
	}

	/** J14: the runner count, a grab pushed through JPush's broadcast, then cancel → order 0. */
	@Test
	public void waitForRunner() {
		user(RUNNER, "阿跑");
		user(ME, "小明");
		Orders order = post("5");
		Activity wait = open(QsWait4ServiceActivity.class,
				new Intent(app(), QsWait4ServiceActivity.class).putExtra("order", order));
		assertEquals("1", text(wait, R.id.tv_num));

		grab(order.orderId);
		Orders grabbed = mine().get(0);
		app().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
				.putExtra(JPushInterface.EXTRA_EXTRA, new Gson().toJson(grabbed)));
		settle();
		assertEquals(View.VISIBLE, wait.findViewById(R.id.ll_grab).getVisibility());
		assertEquals("阿跑", text(wait, R.id.tv_grab_name));

		click(wait, R.id.tv_title_right);
		confirm();
		assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
		assertTrue(wait.isFinishing());
		assertEquals("0", backend().order(order.orderId).get("status"));
	}

	/** J15: the tab's list (scene 1) and 全部记录 (scene 2); logged out, 全部记录 asks to log in. */
	@Test
	public void myRequests() {
		click(open(MyActivity.class), R.id.ll_all_record);
		assertEquals(LoginActivity.class, next().getClass());

		user(ME, "小明");
		Orders gone = post("3");
		post("5");
		call(sh -> sh.orderCancel(params("orderId", gone.orderId, "cell", ME)));
		MyActivity my = open(MyActivity.class);
		ListView lv = (ListView) my.findViewById(R.id.lv_record);
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("￥5", rowText(lv, 0, R.id.tv_money));
		assertEquals("等待帮忙", rowText(lv, 0, R.id.tv_status));

		click(my, R.id.ll_all_record);
		ListView all = (ListView) next().findViewById(R.id.lv_record);
		assertEquals(2, all.getAdapter().getCount());
		assertEquals("等待帮忙", rowText(all, 0, R.id.tv_status));
		assertEquals("订单取消", rowText(all, 1, R.id.tv_status));
	}

	/** J16: detail of a waiting order and cancel; a second, stale screen is refused by the backend. */
	@Test
	public void detailAndCancel() {
		user(ME, "小明");
		Orders order = post("5");
		MyActivity my = open(MyActivity.class);
		Activity detail = row(my), stale = row(my);
		assertEquals("求送成功，等待抢单", text(detail, R.id.tv_state_hint));
		click(detail, R.id.tv_title_right);
		confirm();
		assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
		assertTrue(detail.isFinishing());
		assertEquals("0", backend().order(order.orderId).get("status"));

		click(stale, R.id.tv_title_right);
		confirm();
		assertEquals("该订单不能取消", ShadowToast.getTextOfLatestToast());
		assertFalse(stale.isFinishing());
	}

	/** J17: express company and code → perPay → PayActivity → order/pay; too little money is refused. */
	@Test
	public void payGrabbedOrder() {
		user(RUNNER, "阿跑");
		user(ME, "小明");
		Orders order = post("5");
		grab(order.orderId);
		Activity detail = row(open(MyActivity.class));
		assertEquals("腿腿已抢单，请支付", text(detail, R.id.tv_state_hint));
		click(detail, R.id.tv_select_express);
		shadowOf((ListView) dialog(R.id.lv_field)).performItemClick(0);
		((EditText) detail.findViewById(R.id.et_express_code)).setText("SF1001");
		click(detail, R.id.btn);
		Activity pay = next();
		assertEquals("余额不足，请先充值", text(pay, R.id.tv_msg));
		assertFalse(pay.findViewById(R.id.btn_sure_pay).isClickable());
		pay.onBackPressed();

		recharge(ME, "20");
		click(detail, R.id.btn);
		pay = next();
		assertEquals("￥20.00", text(pay, R.id.tv_balance));
		click(pay, R.id.btn_sure_pay);
		confirm();
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		back(pay, detail);
		assertEquals("支付成功，等待送达", text(detail, R.id.tv_state_hint));
		assertEquals("15.00", backend().user(ME).get("money"));
		Map<String, Object> o = backend().order(order.orderId);
		assertEquals("4", o.get("status"));
		assertEquals("顺丰速运,SF1001", o.get("express"));
	}

	/** J18: confirm receipt; the runner is credited the commission and both ledgers show it. */
	@Test
	public void confirmReceipt() {
		user(RUNNER, "阿跑");
		user(ME, "小明");
		Orders order = post("5");
		grab(order.orderId);
		recharge(ME, "20");
		call(sh -> sh.orderPerPay(params("cell", ME, "orderId", order.orderId, "expressCode", "顺丰速运,SF1001")));
		call(sh -> sh.orderPay(params("cell", ME, "orderId", order.orderId)));
		Activity detail = row(open(MyActivity.class));
		assertEquals("确认收货", text(detail, R.id.btn));
		click(detail, R.id.btn);
		confirm();
		assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
		assertTrue(detail.isFinishing());
		assertEquals("5", backend().order(order.orderId).get("status"));
		assertEquals("5.00", backend().user(RUNNER).get("money"));
		assertEquals("15.00", backend().user(ME).get("money"));

		assertEquals("- 5.00", rowText(ledger(), 0, R.id.tv_value));
		logIn(RUNNER, "123456");
		assertEquals("+ 5.00", rowText(ledger(), 0, R.id.tv_value));
	}

	// ---------------------------------------------------------------- helpers

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static View dialog(int id) {
		return ShadowDialog.getLatestDialog().findViewById(id);
	}

	/** The right-hand button of UIUtils' two-button alert. */
	private static void confirm() {
		dialog(R.id.alert_dialog_right).performClick();
		settle();
	}

	/** Hands the finished activity's result back to the one that started it. */
	private static void back(Activity from, Activity to) {
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		settle();
	}

	/** Opens the place screen from the form and returns a picked place as it would. */
	private static void place(MyActivity my, int id, String name, String lat, String lng) {
		my.findViewById(id).performClick();
		Intent start = shadowOf(app()).getNextStartedActivity();
		shadowOf(my).receiveResult(start, Activity.RESULT_OK,
				new Intent().putExtra("name", name).putExtra("lat", lat).putExtra("long", lng));
	}

	private static String rowText(ListView lv, int position, int id) {
		View row = lv.getAdapter().getView(position, null, lv);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Taps the first row of the 求送服务 list. */
	private static Activity row(MyActivity my) {
		ListView lv = (ListView) my.findViewById(R.id.lv_record);
		lv.getAdapter().getView(0, null, lv).performClick();
		return next();
	}

	private static ListView ledger() {
		return (ListView) open(TradeDetailActivity.class).findViewById(R.id.lv_trade_list);
	}

	/** Sends a request through the app's pipeline and returns its reply. */
	private static Serializable call(ToLongFunction<ServiceHelper> request) {
		final Serializable[] reply = new Serializable[1];
		final long[] id = new long[1];
		BroadcastReceiver r = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getLongExtra("EXTRA_REQUEST_ID", 0) == id[0]) {
					reply[0] = intent.getSerializableExtra("EXTRA_RETURN_DATA");
				}
			}
		};
		LocalBroadcastManager.getInstance(app()).registerReceiver(r, new IntentFilter("REQUEST_RESULT"));
		id[0] = request.applyAsLong(ServiceHelper.getInstance(app()));
		settle();
		LocalBroadcastManager.getInstance(app()).unregisterReceiver(r);
		return reply[0];
	}

	/** An order posted by ME as the form posts it. */
	private static Orders post(String commision) {
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 3600000L));
		return ((Orders.OrderResponseData) call(sh -> sh.orderCreate(params("serviceTime", time,
				"takeAddressName", "菜鸟驿站", "takeLatitude", "30.51", "takeLongitude", "114.36",
				"serviceAddressName", "7号楼", "serviceLatitude", "30.52", "serviceLongitude", "114.35",
				"supportValue", "0", "commision", commision, "message", "", "lazyerCeller", ME)))).body;
	}

	private static void grab(String orderId) {
		call(sh -> sh.orderGrab(params("orderId", orderId, "cell", RUNNER)));
	}

	private static List<Orders> mine() {
		return ((Orders.OrderListResponseData) call(sh -> sh.getOrderList1(params("cell", ME, "sceneNum", "1",
				"pageNum", "1", "pageSize", "20")))).body;
	}

	/** Money for cell through the app's recharge pipeline, with the payment reported as made. */
	private static void recharge(String cell, String yuan) {
		PrePayResp.PrePayResponseData r = (PrePayResp.PrePayResponseData) call(sh -> sh.submitPrepayRequest(params(
				"type", "3", "tradeType", "APP", "cell", cell, "shopName", "腿腿钱包", "totalFee", yuan,
				"timestamp", "0", "sign", "")));
		call(sh -> sh.noticeResultFromApp(params("cell", cell, "prepayId", r.body.prepayId, "result", "true",
				"desc", "")));
	}
}
