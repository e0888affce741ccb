/*
 * Wires the balance-detail and rule-explain views of an AccountFragment to its onClick(View), so
 * both taps go to one method that branches on the view id.
 */
package cn.dranebex.tuitui.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class AccountFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.dranebex.tuitui.ui.fragment.AccountFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_balance_detail, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_rule_explain, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * There is nothing to clear, since no fields were set; the listeners stay on the views
   * themselves.
   */
  public static void reset(cn.dranebex.tuitui.ui.fragment.AccountFragment target) {
  }
}
