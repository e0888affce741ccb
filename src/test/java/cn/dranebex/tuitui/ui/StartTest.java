package cn.dranebex.tuitui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import cn.dranebex.tuitui.Host;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.ui.activity.GuideActivity;
import cn.dranebex.tuitui.ui.activity.MyActivity;
import cn.dranebex.tuitui.ui.activity.SplashActivity;

public class StartTest extends Host {

	@Test
	public void firstRunGoesThroughTheGuide() {
		open(SplashActivity.class);
		pass(2000);
		Activity guide = next();
		assertTrue(guide instanceof GuideActivity);
		guide.findViewById(cn.dranebex.tuitui.R.id.btn_start).performClick();
		Activity my = next();
		assertEquals(MyActivity.class, my.getClass());
	}

	@Test
	public void loggedIn() {
		User u = user("13800000001", "小明");
		assertEquals("小明", u.name);
		assertEquals("小明", backend().user("13800000001").get("name"));
	}
}
