/*
 * Attaches click listeners only: the share button calls onClick and the back icon calls back. No
 * fields are bound, so reset is empty.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class LpInviteFriendActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LpInviteFriendActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick();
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

  public static void reset(LpInviteFriendActivity target) {
  }
}
