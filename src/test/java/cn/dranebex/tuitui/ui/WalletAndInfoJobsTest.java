/*
 * Checks the wallet, recharge, withdraw, statement, message, square, share, web page, contact and
 * update screens. Money and orders are set up through Host helpers, and balances are read back
 * from backend().user. Alipay payment goes through the Alipay shadow class below, whose status
 * string a test may switch. WeChat results are produced by opening WXPayEntryActivity with an
 * errcode extra. Work that finishes after a click returns is waited on with rows() or until(), and
 * screens are reached by chaining open() and menu() from the main screen.
 */
package cn.dranebex.tuitui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alipay.sdk.app.PayTask;

import cn.dranebex.tuitui.Host;
import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.dao.MessageHelper;
import cn.dranebex.tuitui.galley.GuideGallery;
import cn.dranebex.tuitui.model.Advice;
import cn.dranebex.tuitui.ui.activity.LpMessageActivity;
import cn.dranebex.tuitui.ui.activity.LpWalletActivity;
import cn.dranebex.tuitui.ui.activity.MandonActivity;
import cn.dranebex.tuitui.ui.activity.MyActivity;
import cn.dranebex.tuitui.ui.activity.Share;
import cn.dranebex.tuitui.ui.activity.WebActivity;
import cn.dranebex.tuitui.ui.activity.WithdrawActivity;
import cn.dranebex.tuitui.wxapi.WXPayEntryActivity;

/** J26–J35: wallet, recharge, withdraw, statement, messages, square and ads, share, info pages, contact, update. */
public class WalletAndInfoJobsTest extends Host {

	/**
	 * ME pays and posts orders; RUNNER runs them.
	 */
	static final String ME = "13800000011", RUNNER = "13800000012";

	@Test
	public void walletShowsBalanceAndTotals() {
		user(ME, "小钱");
		recharge(ME, "10");
		withdraw(ME, "3");
		// Menu entry 0 of the main screen opens the wallet.
		Activity wallet = menu(open(MyActivity.class), 0);
		assertTrue(wallet instanceof LpWalletActivity);
		// 10 in and 3 out leave 7.00; the in and out totals are kept apart as purseIn and
		// purseOut.
		assertEquals("7.00", text(wallet, R.id.tv_balance));
		assertEquals("10.00", text(wallet, R.id.tv_purse_in));
		assertEquals("3.00", text(wallet, R.id.tv_purse_out));
	}

	@Test
	public void rechargeIsCreditedOnlyWhenPaid() {
		user(ME, "小钱");
		Activity wallet = open(LpWalletActivity.class);
		Activity recharge = open(wallet, R.id.btn_recharge);
		assertEquals("腿腿钱包充值", text(recharge, R.id.tv_title));
		click(recharge, R.id.btn_recharge);
		// An empty amount is refused before any payment starts.
		assertEquals("请输入或选择充值金额", toast());
		// Alipay: the stand-in answers cancelled
		type(recharge, R.id.et_rechage_money, "10");
		click(recharge, R.id.rb_rechage_type_ZFB);
		click(recharge, R.id.btn_recharge);
		// With the default status 6001 the recharge screen toasts 支付失败 and closes; until() polls
		// because the answer arrives after the click returns.
		assertTrue(until(() -> "支付失败".equals(toast())));
		assertTrue(recharge.isFinishing());
		// WeChat: the stand-in answers cancelled
		recharge = open(wallet, R.id.btn_recharge);
		click(recharge, R.id.ib_recharge_value);
		// The second entry (index 1) of the amount dialog fills the field with 10元.
		ListView amounts = ShadowAlertDialog.getLatestAlertDialog().getListView();
		amounts.performItemClick(amounts.getChildAt(1), 1, 1);
		assertEquals("10元", text(recharge, R.id.et_rechage_money));
		click(recharge, R.id.rb_rechage_type_WX);
		// With WeChat chosen, the button starts WXPayEntryActivity, whose first intent reports a
		// cancel, so the balance stays 0.00.
		Activity result = open(recharge, R.id.btn_recharge);
		assertTrue(result instanceof WXPayEntryActivity);
		assertEquals("充值失败,您已取消支付", text(result, R.id.tv_recharge_result));
		assertEquals("0.00", backend().user(ME).get("money"));
		// WeChat paid (switched here only): credited once
		Intent paid = new Intent(result.getIntent()).putExtra("_wxapi_baseresp_errcode", 0);
		assertEquals("充值成功", text(open(WXPayEntryActivity.class, paid), R.id.tv_recharge_result));
		open(WXPayEntryActivity.class, paid);
		assertEquals("10.00", backend().user(ME).get("money"));
		assertEquals("10.00", backend().user(ME).get("purseIn"));
		// Alipay paid (switched here only): reported, credited
		Alipay.status = "9000";
		recharge = open(wallet, R.id.btn_recharge);
		type(recharge, R.id.et_rechage_money, "5");
		click(recharge, R.id.rb_rechage_type_ZFB);
		click(recharge, R.id.btn_recharge);
		assertTrue(until(() -> "15.00".equals(backend().user(ME).get("money"))));
		assertEquals("支付成功", toast());
	}

	/**
	 * Alipay's answer, which only rechargeIsCreditedOnlyWhenPaid changes; robolectric.properties puts it in
	 * place of the stand-in in stubs/, which always answers cancelled.
	 */
	@Implements(PayTask.class)
	public static class Alipay {
		/**
		 * Read on every pay call, so a change takes effect from the next payment on.
		 */
		static String status = "6001";

		@Implementation
		public String pay(String orderInfo) {
			// Returns the resultStatus/memo/result string that PayTask.pay gives; only the status
			// part varies.
			return "resultStatus={" + status + "};memo={};result={}";
		}
	}

	@Test
	public void withdrawTakesFromTheBalance() {
		user(ME, "小钱");
		recharge(ME, "10");
		Activity wallet = open(LpWalletActivity.class);
		Activity withdraw = open(wallet, R.id.tv_title_right);
		assertTrue(withdraw instanceof WithdrawActivity);
		// The withdrawable maximum equals the balance, 10.00.
		assertEquals("10.00", text(withdraw, R.id.tv_max_value));
		type(withdraw, R.id.et_withdraw_money, "20");
		// WeChat stays selected for the second try, so only the amount is retyped.
		click(withdraw, R.id.rb_withdraw_type_WX);
		click(withdraw, R.id.btn_withdraw);
		// 20 is over the 10.00 maximum and is refused; 4 then leaves 6.00, with purseOut at 4.00.
		assertEquals("提现金额不能大于可提现金额", toast());
		type(withdraw, R.id.et_withdraw_money, "4");
		click(withdraw, R.id.btn_withdraw);
		assertEquals("提现成功", toast());
		assertTrue(withdraw.isFinishing());
		assertEquals("6.00", backend().user(ME).get("money"));
		assertEquals("4.00", backend().user(ME).get("purseOut"));
	}

	@Test
	public void statementListsTheLedgerNewestFirst() {
		user(RUNNER, "小跑");
		user(ME, "小钱");
		recharge(ME, "10");
		// Seeding the order at status 4 takes its 3 from ME, so the ledger holds three entries.
		order(ME, RUNNER, "3", 4);
		withdraw(ME, "2");
		ListView list = statement(3);
		// Newest first: the 2 withdrawal, the 3 paid for the order, then the 10 recharge, signed
		// by direction.
		assertEquals("- 2.00", text(list.getChildAt(0), R.id.tv_value));
		assertEquals("- 3.00", text(list.getChildAt(1), R.id.tv_value));
		assertEquals("+ 10.00", text(list.getChildAt(2), R.id.tv_value));
		assertEquals("余额充值", text(list.getChildAt(2), R.id.tv_type));
		// Only the yyyy-MM-dd shape of the date is checked, since the day varies.
		assertTrue(text(list.getChildAt(2), R.id.tv_date).matches("\\d{4}-\\d{2}-\\d{2}"));
	}

	@Test
	public void messagesFillTheTableAndEachTabListsItsOwn() {
		// Menu entry 1 opens the messages, which fill MessageHelper's table later, so until()
		// waits for all 4 rows.
		Activity msgs = menu(open(MyActivity.class), 1);
		assertTrue(msgs instanceof LpMessageActivity);
		assertTrue(until(() -> new MessageHelper(app()).getAll().size() == 4));
		// Each tab lists 2 of the 4 messages: system first, then activity.
		ListView sys = rows(page(msgs, 0, R.id.lv_list), 2);
		assertEquals("欢迎使用腿腿，发布求送或抢单跑腿都很简单。", text(sys.getChildAt(0), android.R.id.text1));
		ListView act = rows(page(msgs, 1, R.id.lv_list), 2);
		assertEquals("新用户首单跑腿费立减2元。", text(act.getChildAt(0), android.R.id.text1));
	}

	@Test
	public void squareListsFinishedOrdersAndBothShowAds() throws Exception {
		user(RUNNER, "小跑");
		user(ME, "小钱");
		recharge(ME, "10");
		// One finished order rated by both sides and one at status 4; the square shows a single
		// row, the finished order.
		String done = order(ME, RUNNER, "3", 5);
		judge(done, ME, "0", "5.0", "跑得真快");
		judge(done, RUNNER, "1", "4.0", "");
		order(ME, RUNNER, "2", 4);
		MyActivity my = open(MyActivity.class);
		// Both the main screen's banner and the square's banner show this ad first.
		String ad = "http://backend.example/files/ad1.png";
		assertEquals(ad, ((Advice) ((GuideGallery) my.findViewById(R.id.image_wall_gallery)).getAdapter().getItem(0)).getPicUrl());
		Activity square = open(my, R.id.iv_refresh);
		assertTrue(square instanceof MandonActivity);
		assertEquals(ad, ((Advice) ((GuideGallery) square.findViewById(R.id.mandon_banner)).getAdapter().getItem(0)).getPicUrl());
		View row = rows((ListView) square.findViewById(R.id.lv_mandon), 1).getChildAt(0);
		assertEquals("小钱", text(row, R.id.mandon_tv_name2));
		assertEquals("跑得真快", text(row, R.id.mandon_tv_content2));
		assertEquals("小跑", text(row, R.id.mandon_tv_name1));
		// The runner left empty words, so the row shows the default text instead.
		assertEquals("太懒了，什么都没留下。", text(row, R.id.mandon_tv_content1));
		assertEquals("跑腿1次", text(row, R.id.mandon_iv_pt_num));
		assertEquals("求送2次", text(row, R.id.mandon_tv_qs_num));
		// Both screens are destroyed so their banner threads and timers stop before the next test.
		leave(square);
		leave(my);
	}

	@Test
	public void inviteReachesTheShareSheet() {
		user(ME, "小钱");
		MyActivity my = open(MyActivity.class);
		// Menu entry 4 opens Share, whose button starts a chooser around an ACTION_SEND carrying
		// the invite text.
		Activity share = menu(my, 4);
		assertTrue(share instanceof Share);
		share.findViewById(R.id.btn_share_new).performClick();
		Intent chooser = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("我正在用腿腿爱递帮同学的忙"));
		// The rl_share row behind menu entry 5 also opens Share.
		assertTrue(open(menu(my, 5), R.id.rl_share) instanceof Share);
	}

	@Test
	public void infoPagesLoadTitleAndUrl() {
		user(ME, "小钱");
		MyActivity my = open(MyActivity.class);
		// Each entry opens WebActivity with its title and a URL holding the given mid.
		web(menu(my, 3), "腿腿必读", "mid=207070512");
		web(open(menu(my, 5), R.id.rl_about_us), "关于我们", "mid=207004419");
		web(open(open(LpWalletActivity.class), R.id.tv_rule_explain), "提现规则", "mid=207255246");
		// Opened with no extras, WebActivity toasts and finishes.
		Activity empty = open(WebActivity.class);
		assertEquals("打开失败！", toast());
		assertTrue(empty.isFinishing());
	}

	@Test
	public void contactCallsOrTextsTheRightNumber() {
		user(RUNNER, "小跑");
		user(ME, "小钱");
		recharge(ME, "10");
		MyActivity my = open(MyActivity.class);
		my.findViewById(R.id.tv_contact_staff).performClick();
		// The staff contact calls a fixed number, not a user's cell.
		assertStarted(Intent.ACTION_CALL, "tel:01000000000");
		String id = order(ME, RUNNER, "3", 2);
		Activity detail = firstOrder("信息确认");
		detail.findViewById(R.id.iv_call).performClick();
		// At status 2, grabbed but unpaid, calling only toasts and starts nothing.
		assertEquals("当前状态不可拨打电话哦", toast());
		assertNull(shadowOf(app()).getNextStartedActivity());
		// perPay then pay move the order on, so the list reads 等待送达 and both call and SMS reach
		// the runner's cell.
		call(() -> sh().orderPerPay(params("orderId", id, "cell", ME, "expressCode", "顺丰速运,SF1")));
		call(() -> sh().orderPay(params("orderId", id, "cell", ME)));
		detail = firstOrder("等待送达");
		detail.findViewById(R.id.iv_call).performClick();
		assertStarted(Intent.ACTION_CALL, "tel:" + RUNNER);
		detail.findViewById(R.id.iv_sms).performClick();
		assertStarted(Intent.ACTION_SENDTO, "smsto:" + RUNNER);
		// the runner's side
		logIn(RUNNER, "123456");
		// support(1) is the runner's own errand list; from there the call goes to the requester.
		detail = tap(rows(support(1), 1));
		detail.findViewById(R.id.iv_call).performClick();
		assertStarted(Intent.ACTION_CALL, "tel:" + ME);
	}

	@Test
	public void updateCheckSaysNoUpdateAndTheAppGoesOn() {
		MyActivity my = open(MyActivity.class);
		// After a second with no update offered, no toast or dialog has appeared and the main page
		// fragment is still showing.
		pass(1000);
		assertNull(ShadowToast.getLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(my.isFinishing());
		assertTrue(my.getSupportFragmentManager().findFragmentById(R.id.fl_main_page).isVisible());
	}

	// ---------------------------------------------------------------- helpers

	static void web(Activity web, String title, String url) {
		assertTrue(web instanceof WebActivity);
		assertEquals(title, text(web, R.id.tv_title));
		assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().contains(url));
	}

	static void assertStarted(String action, String uri) {
		// Each call takes the next started intent off the queue, so consecutive calls check starts
		// in order.
		Intent i = shadowOf(app()).getNextStartedActivity();
		assertEquals(action, i.getAction());
		assertEquals(uri, i.getDataString());
	}

	/** Taps the first row of a new main screen's request list, once it shows the status. */
	static Activity firstOrder(String status) {
		// A new main screen is opened each time; until() waits because the row's status can lag
		// behind the backend.
		ListView list = rows((ListView) open(MyActivity.class).findViewById(R.id.lv_record), 1);
		assertTrue(until(() -> status.equals(text(list.getChildAt(0), R.id.tv_status))));
		return tap(list);
	}

	/** The wallet's statement, once it shows its n entries. */
	static ListView statement(int n) {
		// Opens the wallet, then its balance detail, and waits for n rows.
		return rows((ListView) open(open(LpWalletActivity.class), R.id.tv_balance_detail).findViewById(R.id.lv_trade_list), n);
	}

	/** Destroys the screen, as Android does once it is left: its banner timer and thread stop. */
	static void leave(Activity a) throws Exception {
		// The private thread is read before onDestroy because it is joined afterwards; it must end
		// within 3 s.
		java.lang.reflect.Field f = a.getClass().getDeclaredField("timeThread");
		f.setAccessible(true);
		Thread t = (Thread) f.get(a);
		new Instrumentation().callActivityOnDestroy(a);
		t.join(3000);
		assertFalse(t.isAlive());
		f = a.getClass().getDeclaredField("autoGallery");
		f.setAccessible(true);
		java.util.Timer timer = (java.util.Timer) f.get(a);
		// A cancelled java.util.Timer throws IllegalStateException on schedule, which shows
		// onDestroy cancelled autoGallery.
		assertThrows(IllegalStateException.class, () -> timer.schedule(new java.util.TimerTask() {
			public void run() {
			}
		}, 1000));
	}

	static void withdraw(String cell, String sum) {
		// Withdraws through the service directly, passing type "3"; the screen path is covered by
		// withdrawTakesFromTheBalance.
		call(() -> sh().withdrawWX(params("cell", cell, "sum", sum, "type", "3")));
	}
}
