package cn.dranebex.tuitui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.LongSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.dranebex.tuitui.Host;
import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.dao.MessageHelper;
import cn.dranebex.tuitui.galley.GuideGallery;
import cn.dranebex.tuitui.model.Advice;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.model.PrePayResp;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.activity.LoginActivity;
import cn.dranebex.tuitui.ui.activity.LpMessageActivity;
import cn.dranebex.tuitui.ui.activity.LpWalletActivity;
import cn.dranebex.tuitui.ui.activity.MandonActivity;
import cn.dranebex.tuitui.ui.activity.MyActivity;
import cn.dranebex.tuitui.ui.activity.Share;
import cn.dranebex.tuitui.ui.activity.TradeDetailActivity;
import cn.dranebex.tuitui.ui.activity.WebActivity;
import cn.dranebex.tuitui.ui.activity.WithdrawActivity;
import cn.dranebex.tuitui.wxapi.WXPayEntryActivity;

/** J26–J35: wallet, recharge, withdraw, statement, messages, square and ads, share, info pages, contact, update. */
public class WalletAndInfoJobsTest extends Host {

	static final String ME = "13800000011", RUNNER = "13800000012";

	@Test
	public void walletShowsBalanceAndTotals() {
		MyActivity my = open(MyActivity.class);
		assertTrue(menu(my, 0) instanceof LoginActivity);
		user(ME, "小钱");
		recharge(ME, "10");
		withdraw(ME, "3");
		Activity wallet = menu(my, 0);
		assertTrue(wallet instanceof LpWalletActivity);
		assertEquals("7.00", text(wallet, R.id.tv_balance));
		assertEquals("10.00", text(wallet, R.id.tv_purse_in));
		assertEquals("3.00", text(wallet, R.id.tv_purse_out));
	}

	@Test
	public void rechargeIsCreditedOnlyWhenPaid() {
		user(ME, "小钱");
		Activity wallet = open(LpWalletActivity.class);
		Activity recharge = click(wallet, R.id.btn_recharge);
		assertEquals("腿腿钱包充值", text(recharge, R.id.tv_title));
		click(recharge, R.id.btn_recharge);
		assertEquals("请输入或选择充值金额", toast());
		// Alipay: the stand-in answers cancelled
		type(recharge, R.id.et_rechage_money, "10");
		click(recharge, R.id.rb_rechage_type_ZFB);
		click(recharge, R.id.btn_recharge);
		assertTrue(until(() -> "支付失败".equals(toast())));
		assertTrue(recharge.isFinishing());
		// WeChat: the stand-in answers cancelled
		recharge = click(wallet, R.id.btn_recharge);
		click(recharge, R.id.ib_recharge_value);
		ListView amounts = ShadowAlertDialog.getLatestAlertDialog().getListView();
		amounts.performItemClick(amounts.getChildAt(1), 1, 1);
		assertEquals("10元", text(recharge, R.id.et_rechage_money));
		click(recharge, R.id.rb_rechage_type_WX);
		Activity result = click(recharge, R.id.btn_recharge);
		assertTrue(result instanceof WXPayEntryActivity);
		assertEquals("充值失败,您已取消支付", text(result, R.id.tv_recharge_result));
		assertEquals("0.00", backend().user(ME).get("money"));
		// WeChat paid (switched here only): credited once
		Intent paid = new Intent(result.getIntent()).putExtra("_wxapi_baseresp_errcode", 0);
		assertEquals("充值成功", text(open(WXPayEntryActivity.class, paid), R.id.tv_recharge_result));
		open(WXPayEntryActivity.class, paid);
		assertEquals("10.00", backend().user(ME).get("money"));
		assertEquals("10.00", backend().user(ME).get("purseIn"));
	}

	@Test
	public void withdrawTakesFromTheBalance() {
		user(ME, "小钱");
		recharge(ME, "10");
		Activity wallet = open(LpWalletActivity.class);
		Activity withdraw = click(wallet, R.id.tv_title_right);
		assertTrue(withdraw instanceof WithdrawActivity);
		assertEquals("10.00", text(withdraw, R.id.tv_max_value));
		type(withdraw, R.id.et_withdraw_money, "20");
		click(withdraw, R.id.rb_withdraw_type_WX);
		click(withdraw, R.id.btn_withdraw);
		assertEquals("提现金额不能大于可提现金额", toast());
		type(withdraw, R.id.et_withdraw_money, "4");
		click(withdraw, R.id.btn_withdraw);
		assertEquals("提现成功", toast());
		assertTrue(withdraw.isFinishing());
		assertEquals("6.00", backend().user(ME).get("money"));
		assertEquals("4.00", backend().user(ME).get("purseOut"));
		Activity detail = click(open(LpWalletActivity.class), R.id.tv_balance_detail);
		View top = row(detail, 0);
		assertEquals("余额提现", text(top, R.id.tv_type));
		assertEquals(app().getResources().getColor(R.color.trade_type_color_blue),
				((TextView) top.findViewById(R.id.tv_type)).getCurrentTextColor());
	}

	@Test
	public void statementListsTheLedgerNewestFirst() {
		user(RUNNER, "小跑");
		user(ME, "小钱");
		recharge(ME, "10");
		order(ME, RUNNER, "3", 4);
		withdraw(ME, "2");
		Activity detail = click(open(LpWalletActivity.class), R.id.tv_balance_detail);
		assertTrue(detail instanceof TradeDetailActivity);
		ListView list = (ListView) detail.findViewById(R.id.lv_trade_list);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("+ 2.00", text(row(detail, 0), R.id.tv_value));
		assertEquals("- 3.00", text(row(detail, 1), R.id.tv_value));
		assertEquals("+ 10.00", text(row(detail, 2), R.id.tv_value));
		assertEquals("余额充值", text(row(detail, 2), R.id.tv_type));
		assertTrue(text(row(detail, 2), R.id.tv_date).matches("\\d{4}-\\d{2}-\\d{2}"));
	}

	@Test
	public void messagesFillTheTableAndEachTabListsItsOwn() {
		Activity msgs = menu(open(MyActivity.class), 1);
		assertTrue(msgs instanceof LpMessageActivity);
		assertTrue(until(() -> new MessageHelper(app()).getAll().size() == 4));
		FragmentManager fm = ((FragmentActivity) msgs).getSupportFragmentManager();
		ListView sys = tabList(fm, 0);
		assertTrue(until(() -> sys.getAdapter().getCount() == 2));
		assertEquals("欢迎使用腿腿，发布求送或抢单跑腿都很简单。", text(sys.getAdapter().getView(0, null, sys), android.R.id.text1));
		tab(msgs.findViewById(R.id.tabs), 1);
		ListView act = tabList(fm, 1);
		assertTrue(until(() -> act.getAdapter().getCount() == 2));
		assertEquals("新用户首单跑腿费立减2元。", text(act.getAdapter().getView(0, null, act), android.R.id.text1));
	}

	@Test
	public void squareListsFinishedOrdersAndBothShowAds() {
		user(RUNNER, "小跑");
		user(ME, "小钱");
		recharge(ME, "10");
		order(ME, RUNNER, "3", 6);
		order(ME, RUNNER, "2", 4);
		MyActivity my = open(MyActivity.class);
		String ad = "http://backend.example/files/ad1.png";
		assertEquals(ad, ((Advice) ((GuideGallery) my.findViewById(R.id.image_wall_gallery)).getAdapter().getItem(0)).getPicUrl());
		Activity square = click(my, R.id.iv_refresh);
		assertTrue(square instanceof MandonActivity);
		assertEquals(ad, ((Advice) ((GuideGallery) square.findViewById(R.id.mandon_banner)).getAdapter().getItem(0)).getPicUrl());
		ListView list = (ListView) square.findViewById(R.id.lv_mandon);
		assertTrue(until(() -> list.getAdapter().getCount() == 1));
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("小钱", text(row, R.id.mandon_tv_name2));
		assertEquals("跑得真快", text(row, R.id.mandon_tv_content2));
		assertEquals("小跑", text(row, R.id.mandon_tv_name1));
		assertEquals("太懒了，什么都没留下。", text(row, R.id.mandon_tv_content1));
		assertEquals("跑腿1次", text(row, R.id.mandon_iv_pt_num));
	}

	@Test
	public void inviteReachesTheShareSheet() {
		user(ME, "小钱");
		MyActivity my = open(MyActivity.class);
		Activity share = menu(my, 4);
		assertTrue(share instanceof Share);
		share.findViewById(R.id.btn_share_new).performClick();
		Intent chooser = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("我正在用腿腿爱递帮同学的忙"));
		assertTrue(click(menu(my, 5), R.id.rl_share) instanceof Share);
	}

	@Test
	public void infoPagesLoadTitleAndUrl() {
		user(ME, "小钱");
		MyActivity my = open(MyActivity.class);
		page(menu(my, 3), "腿腿必读", "mid=207070512");
		page(click(menu(my, 5), R.id.rl_about_us), "关于我们", "mid=207004419");
		page(click(open(LpWalletActivity.class), R.id.tv_rule_explain), "提现规则", "mid=207255246");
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
		assertStarted(Intent.ACTION_CALL, "tel:01000000000");
		String id = order(ME, RUNNER, "3", 2);
		Activity detail = firstOrder(open(MyActivity.class), "信息确认");
		detail.findViewById(R.id.iv_call).performClick();
		assertEquals("当前状态不可拨打电话哦", toast());
		assertNull(shadowOf(app()).getNextStartedActivity());
		call(() -> sh().orderPerPay(params("orderId", id, "cell", ME, "expressCode", "顺丰速运,SF1")));
		call(() -> sh().orderPay(params("orderId", id, "cell", ME)));
		detail = firstOrder(open(MyActivity.class), "等待送达");
		detail.findViewById(R.id.iv_call).performClick();
		assertStarted(Intent.ACTION_CALL, "tel:" + RUNNER);
		detail.findViewById(R.id.iv_sms).performClick();
		assertStarted(Intent.ACTION_SENDTO, "smsto:" + RUNNER);
		// the runner's side
		logIn(RUNNER, "123456");
		my = open(MyActivity.class);
		my.findViewById(R.id.tv_support_service).performClick();
		settle();
		Fragment sup = my.getSupportFragmentManager().findFragmentById(R.id.fl_main_page);
		tab(sup.getView().findViewById(R.id.tabs), 1);
		ListView errands = tabList(sup.getChildFragmentManager(), 1);
		assertTrue(until(() -> errands.getAdapter().getCount() == 1));
		errands.getAdapter().getView(0, null, errands).performClick();
		detail = next();
		detail.findViewById(R.id.iv_call).performClick();
		assertStarted(Intent.ACTION_CALL, "tel:" + ME);
	}

	@Test
	public void updateCheckSaysNoUpdateAndTheAppGoesOn() {
		MyActivity my = open(MyActivity.class);
		pass(1000);
		assertNull(ShadowToast.getLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(my.isFinishing());
		assertTrue(my.getSupportFragmentManager().findFragmentById(R.id.fl_main_page).isVisible());
	}

	// ---------------------------------------------------------------- helpers

	static void page(Activity web, String title, String url) {
		assertTrue(web instanceof WebActivity);
		assertEquals(title, text(web, R.id.tv_title));
		assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().contains(url));
	}

	static void assertStarted(String action, String uri) {
		Intent i = shadowOf(app()).getNextStartedActivity();
		assertEquals(action, i.getAction());
		assertEquals(uri, i.getDataString());
	}

	/** Taps the first row of the main screen's request list, once it shows the status. */
	static Activity firstOrder(MyActivity my, String status) {
		ListView list = (ListView) my.findViewById(R.id.lv_record);
		assertTrue(until(() -> list.getAdapter().getCount() > 0
				&& status.equals(text(list.getAdapter().getView(0, null, list), R.id.tv_status))));
		list.getAdapter().getView(0, null, list).performClick();
		return next();
	}

	/** Taps a tab of a PagerSlidingTabStrip. */
	static void tab(View strip, int position) {
		((ViewGroup) ((ViewGroup) strip).getChildAt(0)).getChildAt(position).performClick();
		settle();
	}

	/** The list of a FragmentPagerAdapter's page. */
	static ListView tabList(FragmentManager fm, int position) {
		Fragment f = fm.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
		return (ListView) f.getView().findViewById(R.id.lv_list);
	}

	/** Opens the side menu and taps a row; returns the screen it opened, if any. */
	static Activity menu(MyActivity my, int position) {
		my.findViewById(R.id.iv_toggle).performClick();
		ListView lv = (ListView) my.findViewById(R.id.lv);
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
		settle();
		return next();
	}

	static Activity click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle();
		return next();
	}

	static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static View row(Activity a, int position) {
		AdapterView<?> list = (AdapterView<?>) a.findViewById(R.id.lv_trade_list);
		return list.getAdapter().getView(position, null, list);
	}

	/** The latest toast's text, plain or T.showCustomToast's. */
	static String toast() {
		Toast t = ShadowToast.getLatestToast();
		View v = t == null || t.getView() == null ? null : t.getView().findViewById(R.id.text);
		return v instanceof TextView ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	/** Runs a request through the app's pipeline and returns its reply. */
	@SuppressWarnings("unchecked")
	static <T extends Serializable> T call(LongSupplier request) {
		final Object[] got = new Object[1];
		final long[] id = new long[1];
		BroadcastReceiver r = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent i) {
				if (i.getLongExtra("EXTRA_REQUEST_ID", 0) == id[0]) {
					got[0] = i.getSerializableExtra("EXTRA_RETURN_DATA");
				}
			}
		};
		LocalBroadcastManager.getInstance(app()).registerReceiver(r, new IntentFilter("REQUEST_RESULT"));
		id[0] = request.getAsLong();
		settle();
		LocalBroadcastManager.getInstance(app()).unregisterReceiver(r);
		return (T) got[0];
	}

	static ServiceHelper sh() {
		return ServiceHelper.getInstance(app());
	}

	/** A paid WeChat recharge as WXPayEntryActivity reports it. */
	static void recharge(String cell, String fee) {
		PrePayResp.PrePayResponseData pre = call(() -> sh().submitPrepayRequest(params("type", "3", "tradeType", "APP",
				"cell", cell, "shopName", "腿腿钱包充值", "totalFee", fee)));
		call(() -> sh().noticeResultFromApp(params("cell", cell, "prepayId", pre.body.getPrepayId(), "result", "true",
				"desc", "充值成功")));
	}

	static void withdraw(String cell, String sum) {
		call(() -> sh().withdrawWX(params("cell", cell, "sum", sum, "type", "3")));
	}

	/**
	 * An order of lazyer's taken by leger, moved on to the given status: 2 grabbed, 4 paid,
	 * 5 confirmed, 6 rated by both.
	 */
	static String order(String lazyer, String leger, String commision, int status) {
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 3600000));
		Orders.OrderResponseData o = call(() -> sh().orderCreate(params("serviceTime", time, "takeAddressName", "南门快递点",
				"serviceAddressName", "1号楼101", "supportValue", "50", "commision", commision, "message", "",
				"lazyerCeller", lazyer)));
		String id = o.body.orderId;
		call(() -> sh().orderGrab(params("orderId", id, "cell", leger)));
		if (status >= 4) {
			call(() -> sh().orderPerPay(params("orderId", id, "cell", lazyer, "expressCode", "顺丰速运,SF1")));
			call(() -> sh().orderPay(params("orderId", id, "cell", lazyer)));
		}
		if (status >= 5) {
			call(() -> sh().orderConfirm(params("orderId", id, "cell", lazyer)));
		}
		if (status >= 6) {
			call(() -> sh().judge(params("orderId", id, "cell", lazyer, "total", "5.0", "onTime", "5.0", "charm", "5.0",
					"heart", "5.0", "content", "跑得真快", "type", "0")));
			call(() -> sh().judge(params("orderId", id, "cell", leger, "total", "4.0", "onTime", "4.0", "charm", "4.0",
					"heart", "4.0", "content", "", "type", "1")));
		}
		return id;
	}
}
