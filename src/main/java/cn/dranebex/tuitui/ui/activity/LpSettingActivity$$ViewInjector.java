/*
 * Connects the settings screen to LpSettingActivity. Six rows, rl_reset_address,
 * rl_reset_password, rl_share, rl_about_us, rl_black_list and rl_pay_setting, share the activity's
 * onClick, which dispatches on the view id. The left title icon calls back, and btn_exit calls
 * quit. No view is kept in a field.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class LpSettingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LpSettingActivity target, Object source) {
    View view;
    // findRequiredView fails when an id is missing, so the layout must hold all eight ids bound
    // here. The string names the target method in that error.
    view = finder.findRequiredView(source, R.id.rl_reset_address, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The clicked view is passed on so onClick can pick its screen by id. The other rows use
          // the same pattern.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_reset_password, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_share, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_black_list, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_pay_setting, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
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
    // The exit button is bound to quit, which clears the stored login before showing the login
    // screen.
    view = finder.findRequiredView(source, R.id.btn_exit, "method 'quit'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.quit();
        }
      });
  }

  /**
   * Nothing to clear, since the activity keeps no bound views.
   */
  public static void reset(LpSettingActivity target) {
  }
}
