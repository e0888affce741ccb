/*
 * Binds the splash layout's root RelativeLayout and logo ImageView onto SplashActivity for
 * ButterKnife, and reset clears both references; no click handlers are wired.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class SplashActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.dranebex.tuitui.ui.activity.SplashActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_splash, "field 'rl_splash'");
    target.rl_splash = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = (android.widget.ImageView) view;
  }

  public static void reset(cn.dranebex.tuitui.ui.activity.SplashActivity target) {
    target.rl_splash = null;
    target.iv_logo = null;
  }
}
