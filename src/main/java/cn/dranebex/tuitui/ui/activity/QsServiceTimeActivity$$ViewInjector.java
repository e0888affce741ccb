/*
 * Connects the delivery-time screen's layout to its activity. inject finds each view by id in
 * source through the finder, casts it to the field's type and stores it. It also gives the back
 * arrow and the edit button click listeners that call back() and edit(). reset clears the same
 * nine fields, so inject has to run before the activity touches any of them.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class QsServiceTimeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.dranebex.tuitui.ui.activity.QsServiceTimeActivity target, Object source) {
    View view;
    // The quoted text names the binding and appears in the failure message if the layout has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.sp_hour, "field 'sp_hour'");
    target.sp_hour = (Spinner) view;
    view = finder.findRequiredView(source, R.id.sp_minute, "field 'sp_minute'");
    target.sp_minute = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'");
    target.tv_day = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tv_hour'");
    target.tv_hour = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_minute, "field 'tv_minute'");
    target.tv_minute = (TextView) view;
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rb_today, "field 'rb_today'");
    target.rb_today = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_tomorrow, "field 'rb_tomorrow'");
    target.rb_tomorrow = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'll_edit'");
    // ll_edit is declared as a plain View, so no cast is needed.
    target.ll_edit = view;
    // The back arrow gets only a listener; no field holds it.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'back'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_edit, "method 'edit'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.edit();
        }
      });
  }

  /**
   * Only fields are cleared; the two click listeners stay attached to their views.
   */
  public static void reset(cn.dranebex.tuitui.ui.activity.QsServiceTimeActivity target) {
    target.sp_hour = null;
    target.sp_minute = null;
    target.tv_day = null;
    target.tv_hour = null;
    target.tv_minute = null;
    target.radioGroup = null;
    target.rb_today = null;
    target.rb_tomorrow = null;
    target.ll_edit = null;
  }
}
