/*
 * Drives the requester's screens under Robolectric and checks both what they show and the records
 * the backend ends up holding, read through backend(). Each test first creates its users, and
 * sometimes orders at a given status, through the inherited Host helpers. It then clicks through
 * the screens and asserts on toasts, view texts and backend fields. dialog() only searches the
 * most recently shown dialog, so every lookup must follow the click that opens that dialog.
 * Results between screens are passed back explicitly with back() or place().
 */
package cn.dranebex.tuitui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.dranebex.tuitui.Host;
import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.dao.SearchHistoryHelper;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.ui.activity.MyActivity;
import cn.dranebex.tuitui.ui.activity.QsWait4ServiceActivity;

/** J12–J18: the requester's order jobs, with a second user as the runner. */
public class RequesterJobsTest extends Host {

	/**
	 * ME is the requester in every test; grab() always grabs as RUNNER.
	 */
	private static final String ME = "13800000011", RUNNER = "13800000022";

	/** J13: a typed address comes back to the form and is kept in the search history. */
	@Test
	public void pickPlace() {
		user(ME, "小明");
		MyActivity my = open(MyActivity.class);
		// open(from, id) clicks the view and returns the activity that click starts, here the
		// place screen.
		Activity spot = open(my, R.id.tv_take_place);
		// Confirming with nothing chosen only toasts, and the place screen has to stay open.
		click(spot, R.id.tv_title_right);
		assertEquals("请选择地址", toast());
		assertFalse(spot.isFinishing());
		// The typed-address screen also refuses an empty confirm before it accepts 菜鸟驿站.
		Activity typed = open(spot, R.id.et_search_content);
		click(typed, R.id.tv_title_right);
		assertEquals("请输入地址", toast());
		type(typed, R.id.et_search_content, "菜鸟驿站");
		click(typed, R.id.tv_title_right);
		// The typed screen's result fills the place screen's own search field, which in turn goes
		// back to the form.
		back(typed, spot);
		assertEquals("菜鸟驿站", text(spot, R.id.et_search_content));
		click(spot, R.id.tv_title_right);
		back(spot, my);
		assertEquals("菜鸟驿站", text(my, R.id.tv_take_place));
		// The confirmed address is also stored through SearchHistoryHelper, checked as the first
		// entry.
		assertEquals("菜鸟驿站", new SearchHistoryHelper(app()).getAll().get(0).name);
	}

	/** J12: time, places, support fee, commission and message → order/create → the waiting screen. */
	@Test
	public void postRequest() {
		user(ME, "小明");
		MyActivity my = open(MyActivity.class);
		// With no pickup place set, the confirm button refuses before anything else is checked.
		click(my, R.id.btn_cmf);
		assertEquals("请选择取快递处", toast());

		// Picks tomorrow and hour entry index 2; the pattern check below shows that entry reads
		// 10:00.
		click(my, R.id.tv_service_time);
		((RadioButton) dialog(R.id.rb_tomorrow)).setChecked(true);
		((Spinner) dialog(R.id.sp_hour)).setSelection(2);
		dialog(R.id.btn_ok).performClick();
		// places as the place screen returns a map pick (the map stand-in finds nothing itself)
		place(my, R.id.tv_take_place, "菜鸟驿站", "30.51", "114.36");
		// Coordinates travel as strings and reach the backend unchanged, as the take/service
		// latitude and longitude asserts show.
		place(my, R.id.tv_get_place, "7号楼", "30.52", "114.35");
		// The second support-value choice (index 1) shows as 2元 and is stored as supportValue "2".
		click(my, R.id.tv_support_value);
		((ViewGroup) dialog(R.id.ll_choices)).getChildAt(1).performClick();
		// A typed 5 shows as 5元 and is stored as commision "5".
		click(my, R.id.tv_fee);
		((EditText) dialog(R.id.et_money)).setText("5");
		dialog(R.id.btn_ok).performClick();
		// The second child of the first impress group is the message 放宿舍门口即可; once it is chosen
		// the form only shows 已嘱咐.
		click(my, R.id.tv_msg);
		((ViewGroup) ((ViewGroup) dialog(R.id.ll_impress)).getChildAt(0)).getChildAt(1).performClick();
		dialog(R.id.alert_dialog_ok).performClick();
		String time = text(my, R.id.tv_service_time);
		// Only the MM-dd HH:mm shape is checked because the date depends on the day the test runs;
		// the backend value ends with the same text plus ":00" seconds.
		assertTrue(time.matches("\\d\\d-\\d\\d 10:00"));
		assertEquals("2元", text(my, R.id.tv_support_value));
		assertEquals("5元", text(my, R.id.tv_fee));
		assertEquals("已嘱咐", text(my, R.id.tv_msg));

		// With every field now set, the same button opens the waiting screen instead of toasting.
		Activity wait = open(my, R.id.btn_cmf);
		assertEquals(QsWait4ServiceActivity.class, wait.getClass());
		// The order id comes from the Orders extra the waiting screen was started with.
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
		// After posting, the form is reset: places back to the 请选择 prompt, fee and message empty.
		assertEquals("请选择", text(my, R.id.tv_take_place));
		assertEquals("", text(my, R.id.tv_fee));
		assertEquals("", text(my, R.id.tv_msg));
	}

	/** J14: the runner count, a grab pushed through JPush's broadcast, then cancel → order 0. */
	@Test
	public void waitForRunner() {
		user(RUNNER, "阿跑");
		user(ME, "小明");
		// An order with no runner at status 1, the one the waiting screen is opened for.
		String id = order(ME, null, "5", 1);
		Activity wait = open(QsWait4ServiceActivity.class,
				new Intent(app(), QsWait4ServiceActivity.class).putExtra("order", mine().get(0)));
		// The count rises from 1 to 2 once a third account exists and the 5 s re-ask has run.
		assertEquals("1", text(wait, R.id.tv_num));

		signUp("13800000033", "阿飞", "123456");
		pass(5000); // the count is asked again every 5 s
		assertEquals("2", text(wait, R.id.tv_num));

		// The grab reaches only the backend; the waiting screen learns of it only through a push.
		grab(id);
		// The list is re-read after the grab so the pushed order carries the runner's data; only
		// orderId changes between the two pushes.
		Orders grabbed = mine().get(0);
		grabbed.orderId = "another";
		push(grabbed); // another order's push: still waiting
		assertFalse(View.VISIBLE == wait.findViewById(R.id.ll_grab).getVisibility());
		grabbed.orderId = id;
		push(grabbed);
		assertEquals(View.VISIBLE, wait.findViewById(R.id.ll_grab).getVisibility());
		// The name shown is the one RUNNER was created with.
		assertEquals("阿跑", text(wait, R.id.tv_grab_name));

		click(wait, R.id.tv_title_right);
		confirm();
		assertEquals("订单已取消", toast());
		assertTrue(wait.isFinishing());
		// A cancelled order holds status "0".
		assertEquals("0", backend().order(id).get("status"));
	}

	/** J15: the tab's list (scene 1) and 全部记录 (scene 2). */
	@Test
	public void myRequests() {
		user(ME, "小明");
		String gone = order(ME, null, "3", 1);
		order(ME, null, "5", 1);
		// One order is cancelled straight through the service, so the data holds one waiting and
		// one cancelled order.
		call(() -> sh().orderCancel(params("orderId", gone, "cell", ME)));
		MyActivity my = open(MyActivity.class);
		// rows() waits for the given row count; the tab list shows only the waiting 5-yuan order.
		View row = rows((ListView) my.findViewById(R.id.lv_record), 1).getChildAt(0);
		assertEquals("￥5", text(row, R.id.tv_money));
		assertEquals("等待帮忙", text(row, R.id.tv_status));

		// 全部记录 lists both, the waiting one first.
		ListView all = rows((ListView) open(my, R.id.ll_all_record).findViewById(R.id.lv_record), 2);
		assertEquals("等待帮忙", text(all.getChildAt(0), R.id.tv_status));
		assertEquals("订单取消", text(all.getChildAt(1), R.id.tv_status));
	}

	/** J16: detail of a waiting order and cancel; a second, stale screen is refused by the backend. */
	@Test
	public void detailAndCancel() {
		user(ME, "小明");
		String id = order(ME, null, "5", 1);
		// Both detail screens are opened before either cancels, so stale still shows the order as
		// waiting.
		Activity detail = first(), stale = first();
		assertEquals("求送成功，等待抢单", text(detail, R.id.tv_state_hint));
		click(detail, R.id.tv_title_right);
		confirm();
		assertEquals("订单已取消", toast());
		assertTrue(detail.isFinishing());
		assertEquals("0", backend().order(id).get("status"));

		click(stale, R.id.tv_title_right);
		confirm();
		// The backend refuses the second cancel because the order is already at status 0, and the
		// screen stays open.
		assertEquals("该订单不能取消", toast());
		assertFalse(stale.isFinishing());
	}

	/** J17: express company and code → perPay → PayActivity → order/pay; too little money is refused. */
	@Test
	public void payGrabbedOrder() {
		user(RUNNER, "阿跑");
		user(ME, "小明");
		// Status 2 with RUNNER set is a grabbed order that still has to be paid.
		String id = order(ME, RUNNER, "5", 2);
		Activity detail = first();
		assertEquals("腿腿已抢单，请支付", text(detail, R.id.tv_state_hint));
		click(detail, R.id.tv_select_express);
		// The first company in the list is stored as 顺丰速运, joined to the code with a comma.
		shadowOf((ListView) dialog(R.id.lv_field)).performItemClick(0);
		type(detail, R.id.et_express_code, "SF1001");
		Activity pay = open(detail, R.id.btn);
		// With no money yet, the pay screen shows the shortfall and its pay button is not
		// clickable.
		assertEquals("余额不足，请先充值", text(pay, R.id.tv_msg));
		assertFalse(pay.findViewById(R.id.btn_sure_pay).isClickable());
		pay.onBackPressed();

		// 20 recharged minus the 5 commission leaves 15.00 after paying, and the order moves to
		// status 4.
		recharge(ME, "20");
		pay = open(detail, R.id.btn);
		assertEquals("￥20.00", text(pay, R.id.tv_balance));
		click(pay, R.id.btn_sure_pay);
		confirm();
		assertEquals("支付成功", toast());
		back(pay, detail);
		assertEquals("支付成功，等待送达", text(detail, R.id.tv_state_hint));
		assertEquals("15.00", backend().user(ME).get("money"));
		Map<String, Object> o = backend().order(id);
		assertEquals("4", o.get("status"));
		assertEquals("顺丰速运,SF1001", o.get("express"));
	}

	/** J18: confirm receipt; the runner is credited the commission. */
	@Test
	public void confirmReceipt() {
		user(RUNNER, "阿跑");
		user(ME, "小明");
		// Seeding at status 4 already takes the 5 from ME (20 → 15.00); confirming credits it to
		// RUNNER (0 → 5.00) and sets status 5.
		recharge(ME, "20");
		String id = order(ME, RUNNER, "5", 4);
		Activity detail = first();
		assertEquals("确认收货", text(detail, R.id.btn));
		click(detail, R.id.btn);
		confirm();
		assertEquals("确认收货成功", toast());
		assertTrue(detail.isFinishing());
		assertEquals("5", backend().order(id).get("status"));
		assertEquals("5.00", backend().user(RUNNER).get("money"));
		assertEquals("15.00", backend().user(ME).get("money"));
	}

	// ---------------------------------------------------------------- helpers

	private static View dialog(int id) {
		// Searches only the latest dialog, so calling it before the intended dialog is shown finds
		// an older dialog's view or null.
		return ShadowDialog.getLatestDialog().findViewById(id);
	}

	/** The right-hand button of UIUtils' two-button alert. */
	private static void confirm() {
		dialog(R.id.alert_dialog_right).performClick();
		settle();
	}

	/** Hands the finished activity's result back to the one that started it. */
	private static void back(Activity from, Activity to) {
		// The finishing activity's own intent stands as the request, with its result code and data
		// read from its shadow.
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		settle();
	}

	/** Opens the place screen from the form and returns a picked place as it would. */
	private static void place(MyActivity my, int id, String name, String lat, String lng) {
		// Clicks the field, takes the intent that click started off the started-activity queue,
		// and answers it with RESULT_OK and name, lat and long extras without creating the place
		// screen.
		my.findViewById(id).performClick();
		Intent start = shadowOf(app()).getNextStartedActivity();
		shadowOf(my).receiveResult(start, Activity.RESULT_OK,
				new Intent().putExtra("name", name).putExtra("lat", lat).putExtra("long", lng));
	}

	private static void grab(String orderId) {
		// Grabs through the service directly, so any open screen stays unaware until a push
		// arrives.
		call(() -> sh().orderGrab(params("orderId", orderId, "cell", RUNNER)));
	}

	/** The first row of ME's 求送服务 list, tapped; the screen it opens. */
	private static Activity first() {
		// Opens a new main screen on each call, so two calls give two separate detail screens.
		return tap(rows((ListView) open(MyActivity.class).findViewById(R.id.lv_record), 1));
	}

	private static List<Orders> mine() {
		// Requests ME's scene-1 list, first page of up to 20 orders, and returns the orders in its
		// body.
		return ((Orders.OrderListResponseData) call(() -> sh().getOrderList1(params("cell", ME, "sceneNum", "1",
				"pageNum", "1", "pageSize", "20")))).body;
	}
}
