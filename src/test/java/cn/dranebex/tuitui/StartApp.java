package cn.dranebex.tuitui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.ui.activity.GuideActivity;

/**
 * The start command (README "Start"), and J1: runs the app from its launcher as Android would, with
 * the stub backend, and prints each screen it reaches and the texts it shows. A first run goes through
 * the guide; a run with a cached user reloads it (getUser) and opens the main screen.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartApp extends Host {

	@Test
	public void run1FirstStart() {
		assertEquals(Arrays.asList("SplashActivity", "GuideActivity", "MyActivity"), walk());
	}

	@Test
	public void run2CachedUser() {
		User cached = user("13800000009", "小明");
		System.out.println("(缓存用户 13800000009 小明)");
		assertEquals(Arrays.asList("SplashActivity", "MyActivity"), walk());
		assertNotSame(cached, Tuitui.mUser); // getUser's reply
		assertEquals("小明", Tuitui.mUser.name);
	}

	/** Opens the launcher activity, then each screen it leads to; returns their names. */
	@SuppressWarnings("unchecked")
	private static List<String> walk() {
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		Activity a;
		try {
			a = open((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		List<String> names = new ArrayList<>();
		while (a != null) {
			names.add(a.getClass().getSimpleName());
			System.out.println("== " + a.getClass().getSimpleName() + ": " + String.join(" | ", texts(a.getWindow().getDecorView())));
			if (a instanceof GuideActivity) {
				// the person reads the guide and taps 开始
				a.findViewById(R.id.btn_start).performClick();
			}
			pass(2000); // the splash's logo animation
			a = next();
		}
		return names;
	}

	/** The texts of the visible TextViews under v, in tree order. */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		if (v.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return out;
	}
}
