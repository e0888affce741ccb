/*
 * Binds LpWalletActivity's views. Five text views are stored in the activity's fields, and one of
 * them, tv_title_right, also sends clicks to onClick. Three further views, tv_balance_detail,
 * tv_rule_explain and btn_recharge, are only clickable and share the same onClick. The left title
 * icon calls back.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class LpWalletActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LpWalletActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = (TextView) view;
    // This view is both stored and clickable: the field gets its text in initView, and clicks go
    // to onClick.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
    target.tv_title_right = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_purse_in, "field 'tv_purse_in'");
    target.tv_purse_in = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_purse_out, "field 'tv_purse_out'");
    target.tv_purse_out = (TextView) view;
    // This view and the next two are click-only and not kept in fields. Their missing ids still
    // make findRequiredView fail.
    view = finder.findRequiredView(source, R.id.tv_balance_detail, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_rule_explain, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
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
  }

  /**
   * Nulls all five stored views, so the activity no longer references them.
   */
  public static void reset(LpWalletActivity target) {
    target.tv_title = null;
    target.tv_balance = null;
    target.tv_title_right = null;
    target.tv_purse_in = null;
    target.tv_purse_out = null;
  }
}
