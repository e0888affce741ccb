/*
 * Wires the share screen's two clickable views for ButterKnife: the share button calls onClick and
 * the title's left icon calls back.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class Share$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.dranebex.tuitui.ui.activity.Share target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_share_new, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'back'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.back();
        }
      });
  }

  /**
   * Nothing to clear, since Share has no injected fields; the listeners remain on their views.
   */
  public static void reset(cn.dranebex.tuitui.ui.activity.Share target) {
  }
}
