package cn.dranebex.tuitui.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.dranebex.tuitui.Host;
import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.StartApp;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.activity.LoginActivity;
import cn.dranebex.tuitui.ui.activity.LpMessageActivity;
import cn.dranebex.tuitui.ui.activity.MeActivity;
import cn.dranebex.tuitui.ui.activity.MyActivity;
import cn.dranebex.tuitui.ui.activity.SplashActivity;
import cn.dranebex.tuitui.ui.activity.WithdrawActivity;
import cn.dranebex.tuitui.ui.widget.ChangeTimeDialog;
import cn.dranebex.tuitui.ui.widget.CommisionDialog;
import cn.dranebex.tuitui.ui.widget.SupportValueDialog;

/** J1's stops on the splash (the runs that get through are StartApp's), and the screens of issue 5. */
public class StartTest extends Host {

	@Test
	public void splashStops() {
		// a cached user the backend no longer knows: getUser fails, the splash says why
		user("13800000003", "小李");
		backend().reset();
		open(SplashActivity.class);
		pass(2000);
		assertTrue(texts(ShadowDialog.getLatestDialog()).contains("用户不存在"));
		assertNull(next());

		// no network
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Activity splash = open(SplashActivity.class);
		pass(2000);
		Dialog alert = ShadowDialog.getLatestDialog();
		assertTrue(texts(alert).contains("当前网络不可用,请打开网络后再试!"));
		alert.findViewById(R.id.alert_dialog_left).performClick();
		assertTrue(splash.isFinishing());
		assertNull(next());
	}

	@Test
	public void newScreensShowWhatTheyAreGiven() {
		open(MeActivity.class); // no user yet
		assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

		// another student's open request, for the runner's 求送请求 tab
		user("13800000005", "小刚");
		String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
		ServiceHelper.getInstance(app()).orderCreate(params("lazyerCeller", "13800000005", "serviceTime",
				tomorrow + " 10:00:00", "takeAddressName", "南门快递点", "serviceAddressName", "3号楼", "commision", "3"));
		settle();
		user("13800000004", "小红");

		// MeActivity: one title bar (the fragment's), whose back finishes
		MeActivity me = open(MeActivity.class);
		assertEquals("小红", ((EditText) me.findViewById(R.id.et_name)).getText().toString());
		assertEquals(1, Collections.frequency(texts(me), "我的资料"));
		me.findViewById(R.id.iv_title_left).performClick();
		assertTrue(me.isFinishing());

		Tuitui.mUser.money = "12.5";
		Tuitui.mUser.bail = "3";
		Activity w = null;
		for (String[] c : new String[][] { { "withdraw_deposit", "保证金提现", "3" }, { "withdraw_balance", "余额提现", "12.5" } }) {
			w = open(WithdrawActivity.class, new Intent(app(), WithdrawActivity.class).putExtra("withdraw_type", c[0]));
			assertEquals(c[1], ((TextView) w.findViewById(R.id.tv_title)).getText().toString());
			assertEquals(c[2], ((TextView) w.findViewById(R.id.tv_max_value)).getText().toString());
		}

		// the dialogs take their listener after show(), as FstPgRequestServiceFragment does
		String[] got = new String[3];
		ChangeTimeDialog time = new ChangeTimeDialog(w);
		time.show();
		time.setTimeListener((day, hour, min) -> { got[0] = day; got[1] = hour; got[2] = min; });
		time.findViewById(R.id.rb_tomorrow).performClick();
		((Spinner) time.findViewById(R.id.sp_hour)).setSelection(2);
		((Spinner) time.findViewById(R.id.sp_minute)).setSelection(3);
		time.findViewById(R.id.btn_ok).performClick();
		assertArrayEquals(new String[] { tomorrow, "10", "45" }, got);
		SupportValueDialog support = new SupportValueDialog(w);
		support.show();
		support.setMoneyListener(money -> got[0] = money);
		((ViewGroup) support.findViewById(R.id.ll_choices)).getChildAt(1).performClick();
		assertEquals("2元", got[0]);
		CommisionDialog commision = new CommisionDialog(w);
		commision.show();
		commision.setMoneyListener(money -> got[0] = money);
		((EditText) commision.findViewById(R.id.et_money)).setText("6");
		commision.findViewById(R.id.btn_ok).performClick();
		assertEquals("6元", got[0]);

		// PtReq/PtService in MyActivity's 跑腿服务 tab
		MyActivity my = open(MyActivity.class);
		my.findViewById(R.id.tv_support_service).performClick();
		settle();
		Fragment sup = my.getSupportFragmentManager().findFragmentById(R.id.fl_main_page);
		assertEquals(List.of("南门快递点"), column(tab(sup.getChildFragmentManager(), 0), R.id.tv_position));
		assertEquals(List.of(), column(tab(sup.getChildFragmentManager(), 1), R.id.tv_position));

		// SysMsg/SysAct in LpMessageActivity, after getMessages
		FragmentActivity msg = open(LpMessageActivity.class);
		assertEquals(List.of("欢迎使用腿腿，发布求送或抢单跑腿都很简单。", "为了资金安全，请勿私下交易。"),
				column(tab(msg.getSupportFragmentManager(), 0), android.R.id.text1));
		assertEquals(List.of("新用户首单跑腿费立减2元。", "邀请好友注册，双方各得5元红包。"),
				column(tab(msg.getSupportFragmentManager(), 1), android.R.id.text1));
	}

	/** The pager's fragment at position, by FragmentPagerAdapter's tag. */
	private static ListView tab(android.support.v4.app.FragmentManager fm, int position) {
		return (ListView) fm.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView()
				.findViewById(R.id.lv_list);
	}

	/** The text of view id in each row the list shows. */
	private static List<String> column(ListView lv, int id) {
		ListAdapter a = lv.getAdapter();
		String[] out = new String[a.getCount()];
		for (int i = 0; i < out.length; i++) {
			out[i] = ((TextView) a.getView(i, null, lv).findViewById(id)).getText().toString();
		}
		return List.of(out);
	}

	private static List<String> texts(Activity a) {
		return StartApp.texts(a.getWindow().getDecorView());
	}

	private static List<String> texts(Dialog d) {
		return StartApp.texts(d.getWindow().getDecorView());
	}
}
