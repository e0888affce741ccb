/*
 * Binds the request form's views from the inflated layout and wires their click handlers, then
 * later drops those references. inject looks up each view by id in source, casts it into the
 * matching field of target and, for clickable views, sets a listener that calls one method on
 * target. btn_cmf and ll_all_record get only a listener and are not kept as fields, while empty
 * and lv_record are kept as fields with no listener. reset nulls the eight stored fields and
 * leaves the listeners in place.
 */
package cn.dranebex.tuitui.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class FstPgRequestServiceFragment$$ViewInjector {

	/**
	 * Each description string names the field and method bound to that id, so the finder can say
	 * which binding failed if the view is absent; target is final because every anonymous listener
	 * below captures it.
	 */
	public static void inject(final ButterKnife.Finder finder, final cn.dranebex.tuitui.ui.fragment.FstPgRequestServiceFragment target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_service_time, "field 'tv_service_time' and method 'setServiceTime'");
		target.tv_service_time = (android.widget.TextView) view;
		// Every click on the delivery-time label runs setServiceTime on the fragment.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.setServiceTime();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_support_value, "field 'tv_support_value' and method 'setSupportValue'");
		target.tv_support_value = (android.widget.TextView) view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.setSupportValue();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_take_place, "field 'tv_take_place' and method 'setTakePlace'");
		target.tv_take_place = (android.widget.TextView) view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.setTakePlace();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_get_place, "field 'tv_get_place' and method 'setGetPlace'");
		target.tv_get_place = (android.widget.TextView) view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.setGetPlace();
			}
		});
		// The empty-list label is only stored; the fragment toggles its visibility when the loader
		// finishes.
		view = finder.findRequiredView(source, R.id.empty, "field 'tv_empty'");
		target.tv_empty = (android.widget.TextView) view;
		// Clicks on tv_msg call leaveCommision and clicks on tv_fee call leaveMsg, exactly as
		// bound here.
		view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg' and method 'leaveCommision'");
		target.tv_msg = (android.widget.TextView) view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.leaveCommision();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_fee, "field 'tv_fee' and method 'leaveMsg'");
		target.tv_fee = (android.widget.TextView) view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.leaveMsg();
			}
		});
		view = finder.findRequiredView(source, R.id.lv_record, "field 'lv_record'");
		target.lv_record = (cn.dranebex.tuitui.ui.widget.MyListView) view;
		// The confirm button is never stored; its only binding is the click that runs cmf.
		view = finder.findRequiredView(source, R.id.btn_cmf, "method 'cmf'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.cmf();
			}
		});
		view = finder.findRequiredView(source, R.id.ll_all_record, "method 'getAllRecord'");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p0) {
				target.getAllRecord();
			}
		});
	}

	/**
	 * Clears only the fields inject assigned, so the fragment holds no view references after its
	 * views go away.
	 */
	public static void reset(cn.dranebex.tuitui.ui.fragment.FstPgRequestServiceFragment target) {
		target.tv_service_time = null;
		target.tv_support_value = null;
		target.tv_take_place = null;
		target.tv_get_place = null;
		target.tv_empty = null;
		target.tv_msg = null;
		target.tv_fee = null;
		target.lv_record = null;
	}

}
