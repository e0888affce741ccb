/*
 * Stores the tab strip and pager found by id into target's fields, and reset clears both
 * references.
 */
package cn.dranebex.tuitui.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class FstPgSupportServiceFragment$$ViewInjector {

	/**
	 * Both views are required and get no click listeners.
	 */
	public static void inject(final ButterKnife.Finder finder, final cn.dranebex.tuitui.ui.fragment.FstPgSupportServiceFragment target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
		target.tabs = (cn.dranebex.tuitui.ui.widget.PagerSlidingTabStrip) view;
		view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
		target.pager = (cn.dranebex.tuitui.ui.widget.NoScrollViewPager) view;
	}

	public static void reset(cn.dranebex.tuitui.ui.fragment.FstPgSupportServiceFragment target) {
		target.tabs = null;
		target.pager = null;
	}

}
