/*
 * Binds LpPaySettingActivity's views. The pay-setting text view is stored in the activity's field,
 * and its clicks call selectTime. Clicks on the left title icon call back. The view is looked up
 * in the given source.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class LpPaySettingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LpPaySettingActivity target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails when the id is absent from the layout, and the
    // description string names the binding in that error.
    view = finder.findRequiredView(source, R.id.tv_pay_setting, "field 'tv_pay_setting' and method 'selectTime'");
    target.tv_pay_setting = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.selectTime();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Clears the only stored view, so the activity no longer holds it.
   */
  public static void reset(LpPaySettingActivity target) {
    target.tv_pay_setting = null;
  }
}
