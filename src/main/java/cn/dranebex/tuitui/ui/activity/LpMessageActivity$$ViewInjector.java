/*
 * Attaches one click listener to the title's back icon that calls back. No fields are bound, so
 * reset has nothing to clear.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class LpMessageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LpMessageActivity target, Object source) {
    View view;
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

  public static void reset(LpMessageActivity target) {
  }
}
