package cn.dranebex.tuitui.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.dranebex.tuitui.Host;
import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.ui.activity.MeActivity;

/** A fragment hears the reply ServiceHelper broadcasts locally (BaseFragment's receiver). */
public class BaseFragmentTest extends Host {

	@Test
	public void fragmentHandlesItsReply() {
		user("13900000021", "小明");
		ActivityController<MeActivity> c = Robolectric.buildActivity(MeActivity.class).setup();
		settle();
		c.get().findViewById(R.id.tv_school).performClick();
		settle();
		// MeInfoFragment.onHandleReceiver shows the areas it asked for
		AlertDialog areas = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请选择学校", shadowOf(areas).getTitle().toString());
		assertEquals(2, areas.getListView().getAdapter().getCount());
		assertEquals("海淀区", areas.getListView().getAdapter().getItem(0));
		// paused, so its receivers leave the process-wide LocalBroadcastManager
		c.pause().stop().destroy();
	}
}
