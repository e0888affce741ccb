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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.Serializable;
import java.util.Map;
import java.util.function.LongSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.dranebex.tuitui.Host;
import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.model.PrePayResp;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.activity.CmtGzActivity;
import cn.dranebex.tuitui.ui.activity.CmtPtActivity;
import cn.dranebex.tuitui.ui.activity.EvaluationActivity;
import cn.dranebex.tuitui.ui.activity.LoginActivity;
import cn.dranebex.tuitui.ui.activity.MyActivity;
import cn.dranebex.tuitui.ui.activity.MyInfoActivity;
import cn.dranebex.tuitui.ui.activity.OrderDetailMeActivity;
import cn.dranebex.tuitui.ui.activity.OrderDetailOtherActivity;

/** J19–J25: the runner's side of an order (A asks, B runs), and the ratings both give. */
public class RunnerJobsTest extends Host {

	static final String A = "13800000001", B = "13800000002", PW = "123456";

	@Before
	public void twoUsers() {
		signUp(A, "雇主", PW);
		signUp(B, "腿腿", PW);
	}

	/** J20 + J21: B finds A's request under 跑腿服务 and grabs it; a second grab is refused. */
	@Test
	public void browseAndGrab() {
		String id = seed(1);
		logIn(B, PW);
		ListView open = rows(support(0), 1);
		assertEquals("雇主", text(open.getChildAt(0), R.id.tv_name));
		assertEquals("求助等待", text(open.getChildAt(0), R.id.tv_status));
		Activity detail = tap(open);
		assertEquals(OrderDetailOtherActivity.class, detail.getClass());
		assertEquals("等待被抢单", text(detail, R.id.tv_state_hint));
		detail.findViewById(R.id.btn).performClick();
		settle();
		assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
		assertTrue(detail.isFinishing());
		assertEquals("2", backend().order(id).get("status"));
		assertEquals(B, backend().order(id).get("legerCeller"));

		// the row has not been refreshed yet: grabbing it again is refused, the screen stays
		Activity again = tap(open);
		again.findViewById(R.id.btn).performClick();
		settle();
		assertEquals("订单已被抢", ShadowToast.getTextOfLatestToast());
		assertFalse(again.isFinishing());

		// back on the main screen: the order is among my errands
		ListView mine = rows(support(1), 1);
		assertEquals("支付打赏", text(mine.getChildAt(0), R.id.tv_status));

		// the requester sees the runner
		logIn(A, PW);
		ListView asked = rows((ListView) open(MyActivity.class).findViewById(R.id.lv_record), 1);
		assertEquals("腿腿", text(asked.getChildAt(0), R.id.tv_name));
		assertEquals("信息确认", text(asked.getChildAt(0), R.id.tv_status));
	}

	/** J22: B backs out of a grabbed order; "再等等吧" first leaves it as it was. */
	@Test
	public void runnerCancels() {
		String id = seed(2);
		logIn(B, PW);
		Activity detail = tap(rows(support(1), 1));
		assertEquals("等待支付中...", text(detail, R.id.tv_state_hint));
		detail.findViewById(R.id.tv_title_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_left).performClick();
		settle();
		assertEquals("2", backend().order(id).get("status"));
		detail.findViewById(R.id.tv_title_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_right).performClick();
		settle();
		assertEquals("已取消抢单", ShadowToast.getTextOfLatestToast());
		assertTrue(detail.isFinishing());
		assertEquals("1", backend().order(id).get("status"));
		assertEquals(null, backend().order(id).get("legerCeller"));
	}

	/** J19: A rates B from the order detail; B's averages change and the order is done. */
	@Test
	public void rateRunner() {
		String id = seed(5);
		logIn(A, PW);
		ListView asked = rows((ListView) open(MyActivity.class).findViewById(R.id.lv_record), 1);
		assertEquals("等待评价", text(asked.getChildAt(0), R.id.tv_status));
		Activity detail = tap(asked);
		assertEquals(OrderDetailMeActivity.class, detail.getClass());
		assertEquals("去评价", text(detail, R.id.btn));
		detail.findViewById(R.id.btn).performClick();
		Activity cmt = next();
		assertEquals(CmtPtActivity.class, cmt.getClass());
		rate(cmt, 4, 5, 3, 4, "很准时");
		settle();
		assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
		assertTrue(cmt.isFinishing());
		shadowOf(detail).receiveResult(cmt.getIntent(), Activity.RESULT_OK, null);
		assertEquals("已完成", text(detail, R.id.tv_state_hint));
		Map<String, Object> order = backend().order(id), b = backend().user(B);
		assertEquals("6", order.get("status"));
		assertEquals("true", order.get("judgedFromLazyer"));
		assertEquals("5.0", b.get("onTime"));
		assertEquals("3.0", b.get("charm"));
		assertEquals("4.0", b.get("heart"));
	}

	/** J23: B rates A; the requester's cell goes with the rating. */
	@Test
	public void rateRequester() {
		String id = seed(5);
		logIn(B, PW);
		ListView mine = rows(support(1), 1);
		assertEquals("成功送达", text(mine.getChildAt(0), R.id.tv_status));
		Activity detail = tap(mine);
		assertEquals("雇主已收货", text(detail, R.id.tv_state_hint));
		detail.findViewById(R.id.btn).performClick();
		Activity cmt = next();
		assertEquals(CmtGzActivity.class, cmt.getClass());
		rate(cmt, 5, 2, 4, 3, "人很好");
		Map<?, ?> sent = (Map<?, ?>) shadowOf(app()).peekNextStartedService()
				.getSerializableExtra("EXTRA_REQUEST_PARAMETERS");
		assertEquals(A, sent.get("legerCell"));
		settle();
		assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
		assertEquals(MyActivity.class, next().getClass());
		Map<String, Object> order = backend().order(id), a = backend().user(A);
		assertEquals("true", order.get("judgedFromLeger"));
		assertEquals("6", order.get("status"));
		assertEquals("2.0", a.get("onTime"));
		assertEquals("4.0", a.get("charm"));
	}

	/** J24: A taps B's avatar in 全部记录: B's scores and the ratings B got as runner. */
	@Test
	public void profileAndRatings() {
		String id = seed(5);
		judge(id, A, "0", "3.0", "跑得快");
		judge(id, B, "1", "1.0", "好说话");
		logIn(A, PW);
		open(MyActivity.class).findViewById(R.id.ll_all_record).performClick();
		ListView all = rows((ListView) next().findViewById(R.id.lv_record), 1);
		all.getChildAt(0).findViewById(R.id.iv_head_photo).performClick();
		Activity info = next();
		assertEquals(MyInfoActivity.class, info.getClass());
		assertEquals("腿腿", text(info, R.id.tv_head_name));
		assertEquals("3.0", text(info, R.id.tv_face));
		assertEquals("5.0", text(info, R.id.tv_ontime));
		ListView got = rows(page(info, 0, R.id.lv_evaluate), 1);
		assertEquals("雇主", text(got.getChildAt(0), R.id.tv_evaluate_phone_num));
		assertEquals("跑得快", text(got.getChildAt(0), R.id.tv_evaluate_content));
		page(info, 1, R.id.lv_evaluate);
		assertEquals(View.VISIBLE, info.findViewById(R.id.ll_ontime).getVisibility());
	}

	/** J25: 腿腿评价 (like 跑腿服务, J20) needs a login; then B sees A's rating and his own. */
	@Test
	public void myEvaluations() {
		MyActivity my = open(MyActivity.class);
		menu(my, 2);
		assertEquals(LoginActivity.class, next().getClass());
		my.findViewById(R.id.tv_support_service).performClick();
		assertEquals(LoginActivity.class, next().getClass());

		String id = seed(5);
		judge(id, A, "0", "3.0", "跑得快");
		judge(id, B, "1", "1.0", "好说话");
		logIn(B, PW);
		menu(open(MyActivity.class), 2);
		Activity ev = next();
		assertEquals(EvaluationActivity.class, ev.getClass());
		View row = rows((ListView) ev.findViewById(R.id.listView_evaluation_1), 1).getChildAt(0);
		assertEquals("雇主", text(row, R.id.tv_evaluation_name));
		assertEquals("求送", text(row, R.id.tv_evaluation_type));
		assertEquals("跑得快", text(row, R.id.tv_evaluation_content));
		assertEquals("我的：好说话", text(row, R.id.tv_evaluation_my_content));
	}

	// ---- helpers

	/** Opens the main screen, taps 跑腿服务 and the inner tab (0 求送请求, 1 跑腿记录); its list. */
	private static ListView support(int page) {
		MyActivity my = open(MyActivity.class);
		my.findViewById(R.id.tv_support_service).performClick();
		settle();
		Fragment sup = my.getSupportFragmentManager().findFragmentById(R.id.fl_main_page);
		return page(sup.getChildFragmentManager(), my.findViewById(R.id.tabs), page, R.id.lv_list);
	}

	private static ListView page(Activity a, int page, int list) {
		return page(((FragmentActivity) a).getSupportFragmentManager(), a.findViewById(R.id.tabs), page, list);
	}

	/** Taps a PagerSlidingTabStrip tab; the list on that pager page. */
	private static ListView page(android.support.v4.app.FragmentManager fm, View tabs, int page, int list) {
		((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(page).performClick();
		settle();
		Fragment f = fm.findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
		return (ListView) f.getView().findViewById(list);
	}

	private static void menu(MyActivity my, int item) {
		my.findViewById(R.id.iv_toggle).performClick();
		ListView lv = (ListView) my.findViewById(R.id.lv);
		lv.performItemClick(lv.getChildAt(item), item, item);
		settle();
	}

	/** The list once its n rows (loaded in the background) are laid out. */
	private static ListView rows(ListView lv, int n) {
		assertTrue(until(() -> lv.getCount() == n && lv.getChildCount() == n));
		return lv;
	}

	/** Taps the first row; the screen it opens. */
	private static Activity tap(ListView lv) {
		lv.getChildAt(0).performClick();
		return next();
	}

	private static void rate(Activity cmt, int total, int onTime, int charm, int love, String words) {
		((RatingBar) cmt.findViewById(R.id.rb_evaluate_total)).setRating(total);
		((RatingBar) cmt.findViewById(R.id.rb_evaluate_ontime)).setRating(onTime);
		((RatingBar) cmt.findViewById(R.id.rb_evaluate_charm)).setRating(charm);
		((RatingBar) cmt.findViewById(R.id.rb_evaluate_love)).setRating(love);
		((EditText) cmt.findViewById(R.id.et_cmt)).setText(words);
		cmt.findViewById(R.id.btn_submit).performClick();
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Brings an order of A to status 1, 2 or 5 through the app's pipeline; returns its id. */
	private static String seed(int status) {
		ServiceHelper sh = ServiceHelper.getInstance(app());
		logIn(A, PW);
		String id = ((Orders.OrderResponseData) call(() -> sh.orderCreate(params("serviceTime", "2099-01-01 12:00:00",
				"takeAddressName", "北门快递站", "serviceAddressName", "1号楼101", "supportValue", "20",
				"commision", "5", "message", "轻拿轻放", "lazyerCeller", A)))).body.orderId;
		if (status >= 2) {
			logIn(B, PW);
			sh.orderGrab(params("orderId", id, "cell", B));
			settle();
		}
		if (status >= 5) {
			logIn(A, PW);
			String pre = ((PrePayResp.PrePayResponseData) call(() -> sh.submitPrepayRequest(params("type", "3",
					"tradeType", "APP", "cell", A, "shopName", "充值", "totalFee", "10")))).body.prepayId;
			sh.noticeResultFromApp(params("cell", A, "prepayId", pre, "result", "true", "desc", ""));
			settle();
			sh.orderPerPay(params("cell", A, "orderId", id, "expressCode", "顺丰,123"));
			settle();
			sh.orderPay(params("orderId", id, "cell", A));
			settle();
			sh.orderConfirm(params("orderId", id, "cell", A));
			settle();
		}
		return id;
	}

	/** A rating through the pipeline: type "0" the requester rates, "1" the runner rates. */
	private static void judge(String id, String by, String type, String charm, String words) {
		logIn(by, PW);
		ServiceHelper.getInstance(app()).judge(params("orderId", id, "lazyerCell", by, "legerCell", "", "total",
				"4.0", "onTime", "5.0", "charm", charm, "heart", "4.0", "content", words, "type", type));
		settle();
	}

	/** Sends one request through the app's pipeline and returns its reply. */
	private static Serializable call(LongSupplier send) {
		Serializable[] out = new Serializable[1];
		long[] id = { -1 };
		BroadcastReceiver r = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent i) {
				if (i.getLongExtra("EXTRA_REQUEST_ID", 0) == id[0]) {
					out[0] = i.getSerializableExtra("EXTRA_RETURN_DATA");
				}
			}
		};
		LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(app());
		lbm.registerReceiver(r, new IntentFilter("REQUEST_RESULT"));
		id[0] = send.getAsLong();
		settle();
		lbm.unregisterReceiver(r);
		return out[0];
	}
}
