/*
 * Unit tests that build the app's custom widgets and adapters directly on the context from Host's
 * app(), then drive them as a user would. The widgets are an endless banner adapter, a tab strip
 * bound to a ViewPager, a two-pane sliding drawer and a list adapter of checkable labels. Each
 * test makes its own objects, so the tests share no state. The drawer test keeps a fixed order:
 * add both children, call onFinishInflate, measure, lay out, then attach the listener and open.
 */
package cn.dranebex.tuitui.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import cn.dranebex.tuitui.Host;
import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.galley.ImageAdapter;
import cn.dranebex.tuitui.model.Advice;
import cn.dranebex.tuitui.ui.adapter.SelectLabelAdapter;

/** The rules of the banner adapter, the tab strip, the side-menu drawer and the label picker that the screens rest on. */
public class WidgetRulesTest extends Host {

	@Test
	public void bannerCyclesEndlesslyOverItsAds() {
		List<Advice> ads = Arrays.asList(new Advice(), new Advice(), new Advice());
		ImageAdapter banner = new ImageAdapter(ads, app());
		// Three ads still report Integer.MAX_VALUE, so the banner can be swiped forward without
		// end.
		assertEquals(Integer.MAX_VALUE, banner.getCount());
		// Positions wrap by remainder: 4 % 3 = 1 gives the second ad.
		assertSame(ads.get(1), banner.getItem(4));
		// With no ads the count must be 0 rather than the endless count.
		assertEquals(0, new ImageAdapter(Collections.<Advice>emptyList(), app()).getCount());
	}

	@Test
	public void tabStripForwardsPageChanges_andATabSelectsItsPage() {
		ViewPager pager = new ViewPager(app());
		pager.setAdapter(new Pages("消息", "活动", "其他"));
		PagerSlidingTabStrip tabs = new PagerSlidingTabStrip(app(), null);
		tabs.setViewPager(pager);
		final List<Integer> selected = new ArrayList<>();
		tabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selected.add(position);
			}
		});
		// The strip's first child holds one tab view per page title, in page order.
		LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
		assertEquals(3, strip.getChildCount());
		assertEquals("活动", ((TextView) strip.getChildAt(1)).getText().toString());

		// Selecting page 1 on the pager must reach our listener through the strip, which records
		// 1. Clicking the third tab then moves the pager to 2, which records 2.
		pager.setCurrentItem(1);
		strip.getChildAt(2).performClick();
		assertEquals(2, pager.getCurrentItem());
		assertEquals(Arrays.asList(1, 2), selected);
	}

	@Test
	public void drawerOpensAndClosesWithItsListenerTold() {
		DragLayout dl = new DragLayout(app(), null);
		View menu = new FrameLayout(app()), content = new FrameLayout(app());
		dl.addView(menu);
		dl.addView(content);
		dl.onFinishInflate();
		dl.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
		dl.layout(0, 0, 1000, 600);
		final List<String> told = new ArrayList<>();
		dl.setDragListener(new DragLayout.DragListener() {
			public void onOpen() {
				told.add("open");
			}

			public void onClose() {
				told.add("close");
			}

			public void onDrag(float percent) {
				told.add("drag " + percent);
			}
		});
		assertEquals(DragLayout.Status.Close, dl.getStatus());
		assertEquals(View.INVISIBLE, menu.getVisibility());

		dl.open();
		assertEquals(DragLayout.Status.Open, dl.getStatus());
		assertEquals(View.VISIBLE, menu.getVisibility());
		// Opening shifts the content 600 px to the right, within half a pixel.
		assertEquals(600f, content.getTranslationX(), 0.5f);
		// a tap on the shifted content closes the menu
		dl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 800, 300, 0));
		// The tap lands at x=800, which is on the shifted content because that content now starts
		// at 600.
		dl.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 800, 300, 0));
		assertEquals(DragLayout.Status.Close, dl.getStatus());
		assertEquals(0f, content.getTranslationX(), 0f);
		assertEquals(View.INVISIBLE, menu.getVisibility());
		// Each state change is preceded by a drag report of its final fraction: 1.0 before open
		// and 0.0 before close.
		assertEquals(Arrays.asList("drag 1.0", "open", "drag 0.0", "close"), told);
	}

	@Test
	public void labelPickerKeepsEachRowsOwnCheck_andRemovesOnlyTheWholeLabel() {
		// "快" also occurs inside "很快", so unchecking it must not touch the longer label.
		SelectLabelAdapter labels = new SelectLabelAdapter(app(), Arrays.asList("快", "很快"));
		ListView parent = new ListView(app());
		View row = labels.getView(0, null, parent);
		row.findViewById(R.id.cb_select).performClick();
		// the checked row's view, recycled for the next label
		row = labels.getView(1, row, parent);
		// The recycled view must show row 1's own unchecked state, not the check left by row 0.
		assertFalse(((CheckBox) row.findViewById(R.id.cb_select)).isChecked());
		row.findViewById(R.id.cb_select).performClick();
		// text lists the checked labels in the order they were checked, each followed by a comma.
		assertEquals("快,很快,", labels.text);
		row = labels.getView(0, row, parent);
		assertTrue(((CheckBox) row.findViewById(R.id.cb_select)).isChecked());
		row.findViewById(R.id.cb_select).performClick();
		assertEquals("很快,", labels.text);
		// selectNum follows the checks: 2 after both clicks, then 1 after unchecking 快.
		assertEquals(1, labels.selectNum);
	}

	/**
	 * A minimal pager adapter that gives the strip its titles and one blank View per page.
	 * instantiateItem returns that view itself, so isViewFromObject compares by identity.
	 */
	private static class Pages extends PagerAdapter {
		private final String[] mTitles;

		Pages(String... titles) {
			mTitles = titles;
		}

		@Override
		public int getCount() {
			return mTitles.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mTitles[position];
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View v = new View(container.getContext());
			container.addView(v);
			return v;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
