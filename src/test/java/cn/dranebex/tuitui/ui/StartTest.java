package cn.dranebex.tuitui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.dranebex.tuitui.Host;
import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.StartApp;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.ui.activity.MeActivity;
import cn.dranebex.tuitui.ui.activity.SplashActivity;
import cn.dranebex.tuitui.ui.activity.WithdrawActivity;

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
		// MeActivity: one title bar (the fragment's), whose back finishes
		user("13800000004", "小红");
		MeActivity me = open(MeActivity.class);
		assertEquals("小红", text(me, R.id.et_name));
		assertEquals(1, Collections.frequency(texts(me), "我的资料"));
		me.findViewById(R.id.iv_title_left).performClick();
		assertTrue(me.isFinishing());

		// WithdrawActivity for the deposit: its title, and the bail as the most one can take
		Tuitui.mUser.bail = "3";
		Activity w = open(WithdrawActivity.class, new Intent(app(), WithdrawActivity.class)
				.putExtra("withdraw_type", "withdraw_deposit"));
		assertEquals("保证金提现", text(w, R.id.tv_title));
		assertEquals("3", text(w, R.id.tv_max_value));
	}

	private static List<String> texts(Activity a) {
		return StartApp.texts(a.getWindow().getDecorView());
	}

	private static List<String> texts(Dialog d) {
		return StartApp.texts(d.getWindow().getDecorView());
	}
}
