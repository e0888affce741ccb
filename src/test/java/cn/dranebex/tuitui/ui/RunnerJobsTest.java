package cn.dranebex.tuitui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.dranebex.tuitui.Host;
import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.ui.activity.CmtGzActivity;
import cn.dranebex.tuitui.ui.activity.CmtPtActivity;
import cn.dranebex.tuitui.ui.activity.EvaluationActivity;
import cn.dranebex.tuitui.ui.activity.LpEvaluationActivity;
import cn.dranebex.tuitui.ui.activity.MyActivity;
import cn.dranebex.tuitui.ui.activity.MyInfoActivity;
import cn.dranebex.tuitui.ui.activity.OrderDetailMeActivity;
import cn.dranebex.tuitui.ui.activity.OrderDetailOtherActivity;
import cn.dranebex.tuitui.ui.fragment.AccountFragment;
import cn.dranebex.tuitui.ui.fragment.CouponFragment;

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
		String id = order(A, B, "5", 1);
		logIn(B, PW);
		ListView open = rows(support(0), 1);
		assertEquals("雇主", text(open.getChildAt(0), R.id.tv_name));
		assertEquals("求助等待", text(open.getChildAt(0), R.id.tv_status));
		Activity detail = tap(open);
		assertEquals(OrderDetailOtherActivity.class, detail.getClass());
		assertEquals("等待被抢单", text(detail, R.id.tv_state_hint));
		click(detail, R.id.btn);
		assertEquals("抢单成功", toast());
		assertTrue(detail.isFinishing());
		assertEquals("2", backend().order(id).get("status"));
		assertEquals(B, backend().order(id).get("legerCeller"));

		// the row has not been refreshed yet: grabbing it again is refused, the screen stays
		Activity again = tap(open);
		click(again, R.id.btn);
		assertEquals("订单已被抢", toast());
		assertFalse(again.isFinishing());

		// back on the main screen: the order is among my errands
		ListView mine = rows(support(1), 1);
		assertEquals("支付打赏", text(mine.getChildAt(0), R.id.tv_status));
	}

	/** J22: B backs out of a grabbed order; "再等等吧" first leaves it as it was. */
	@Test
	public void runnerCancels() {
		String id = order(A, B, "5", 1);
		logIn(B, PW);
		Activity detail = tap(rows(support(0), 1));
		assertEquals(View.GONE, detail.findViewById(R.id.tv_title_right).getVisibility());
		call(() -> sh().orderGrab(params("orderId", id, "cell", B)));
		Orders o = (Orders) detail.getIntent().getSerializableExtra("order");
		o.status = "2";
		o.lazyerCharm = "null";
		push(o);
		assertEquals("等待支付中...", text(detail, R.id.tv_state_hint));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_title_right).getVisibility());
		assertEquals("0.0", text(detail, R.id.tv_face));
		o.orderId = "another";
		o.status = "0";
		push(o); // another order's push leaves this screen as it is
		assertEquals("等待支付中...", text(detail, R.id.tv_state_hint));
		detail.findViewById(R.id.tv_title_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_left).performClick();
		settle();
		assertEquals("2", backend().order(id).get("status"));
		detail.findViewById(R.id.tv_title_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_right).performClick();
		settle();
		assertEquals("已取消抢单", toast());
		assertTrue(detail.isFinishing());
		assertEquals("1", backend().order(id).get("status"));
		assertEquals(null, backend().order(id).get("legerCeller"));
	}

	/** J19: A rates B from the order detail; B's averages change and the order is done. */
	@Test
	public void rateRunner() {
		String id = received();
		logIn(A, PW);
		ListView asked = rows((ListView) open(MyActivity.class).findViewById(R.id.lv_record), 1);
		assertEquals("等待评价", text(asked.getChildAt(0), R.id.tv_status));
		Activity detail = tap(asked);
		assertEquals(OrderDetailMeActivity.class, detail.getClass());
		assertEquals("去评价", text(detail, R.id.btn));
		Activity cmt = open(detail, R.id.btn);
		assertEquals(CmtPtActivity.class, cmt.getClass());
		rate(cmt, 4, 5, 3, 4, "很准时");
		new Instrumentation().callActivityOnPause(cmt); // A leaves before the reply
		settle();
		assertEquals("评价成功", toast());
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
		String id = received();
		logIn(B, PW);
		ListView mine = rows(support(1), 1);
		assertEquals("成功送达", text(mine.getChildAt(0), R.id.tv_status));
		Activity detail = tap(mine);
		assertEquals("雇主已收货", text(detail, R.id.tv_state_hint));
		Activity cmt = open(detail, R.id.btn);
		assertEquals(CmtGzActivity.class, cmt.getClass());
		rate(cmt, 5, 2, 4, 3, "人很好");
		LocalBroadcastManager.getInstance(app()).sendBroadcastSync(new Intent("REQUEST_RESULT")
				.putExtra("EXTRA_REQUEST_ID", -7L).putExtra("EXTRA_RESULT_CODE", -2)); // another request failed
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		Map<?, ?> sent = (Map<?, ?>) shadowOf(app()).peekNextStartedService()
				.getSerializableExtra("EXTRA_REQUEST_PARAMETERS");
		assertEquals(A, sent.get("legerCell"));
		settle();
		assertEquals("评价成功", toast());
		assertEquals(MyActivity.class, next().getClass());
		Map<String, Object> order = backend().order(id), a = backend().user(A);
		assertEquals("true", order.get("judgedFromLeger"));
		assertEquals("6", order.get("status"));
		assertEquals("2.0", a.get("onTime"));
		assertEquals("4.0", a.get("charm"));
	}

	/** J24: A taps B's avatar in 全部记录: B's scores and the ratings B got as runner and as requester. */
	@Test
	public void profileAndRatings() {
		recharge(B, "10");
		judge(order(B, A, "2", 5), A, "1", "3.0", "爽快");
		judge(order(B, A, "2", 5), A, "1", "3.0", "准时");
		String id = received();
		judge(id, A, "0", "3.0", "跑得快");
		logIn(A, PW);
		ListView all = rows((ListView) open(open(MyActivity.class), R.id.ll_all_record).findViewById(R.id.lv_record), 1);
		all.getChildAt(0).findViewById(R.id.iv_head_photo).performClick();
		Activity info = next();
		assertEquals(MyInfoActivity.class, info.getClass());
		assertEquals("腿腿", text(info, R.id.tv_head_name));
		assertEquals("3.0", text(info, R.id.tv_face));
		assertEquals("5.0", text(info, R.id.tv_ontime));
		ListView got = rows(page(info, 0, R.id.lv_evaluate), 1);
		assertEquals("雇主", text(got.getChildAt(0), R.id.tv_evaluate_phone_num));
		assertEquals("跑得快", text(got.getChildAt(0), R.id.tv_evaluate_content));
		rows(page(info, 1, R.id.lv_evaluate), 2);
		assertEquals(View.VISIBLE, info.findViewById(R.id.ll_ontime).getVisibility());
		// a restart (as on rotation) makes the pages again, and they are filled again
		ActivityController<MyInfoActivity> again = Robolectric.buildActivity(MyInfoActivity.class, info.getIntent());
		again.setup().recreate();
		settle();
		rows(page(again.get(), 0, R.id.lv_evaluate), 1);
		for (Class<?> page : new Class<?>[] { AccountFragment.class, CouponFragment.class }) {
			Fragment.instantiate(app(), page.getName());
		}
	}

	/** J25: B sees A's rating and his own under 腿腿评价. */
	@Test
	public void myEvaluations() {
		String id = received();
		judge(id, A, "0", "3.0", "跑得快");
		judge(id, B, "1", "1.0", "好说话");
		logIn(B, PW);
		Activity ev = menu(open(MyActivity.class), 2);
		assertEquals(EvaluationActivity.class, ev.getClass());
		View row = rows((ListView) ev.findViewById(R.id.listView_evaluation_1), 1).getChildAt(0);
		assertEquals("雇主", text(row, R.id.tv_evaluation_name));
		assertEquals("求送", text(row, R.id.tv_evaluation_type));
		assertEquals("跑得快", text(row, R.id.tv_evaluation_content));
		assertEquals("我的：好说话", text(row, R.id.tv_evaluation_my_content));
		Activity lp = open(LpEvaluationActivity.class);
		assertEquals("跑得快", text(rows(page(lp, 0, R.id.lv_evaluate), 1).getChildAt(0), R.id.tv_evaluate_content));
	}

	// ---- helpers

	/** An order of A's that B has brought (A paying) to status 5. */
	private static String received() {
		recharge(A, "10");
		return order(A, B, "5", 5);
	}

	private static void rate(Activity cmt, int total, int onTime, int charm, int love, String words) {
		((RatingBar) cmt.findViewById(R.id.rb_evaluate_total)).setRating(total);
		((RatingBar) cmt.findViewById(R.id.rb_evaluate_ontime)).setRating(onTime);
		((RatingBar) cmt.findViewById(R.id.rb_evaluate_charm)).setRating(charm);
		((RatingBar) cmt.findViewById(R.id.rb_evaluate_love)).setRating(love);
		type(cmt, R.id.et_cmt, words);
		cmt.findViewById(R.id.btn_submit).performClick();
	}
}
