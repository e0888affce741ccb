/*
 * Binds the account-details screen for ButterKnife. The transaction ListView and the empty-state
 * TextView go onto TradeDetailActivity's fields, and the title's left icon is wired to back. reset
 * nulls the two fields but leaves the click listener in place.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class TradeDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.dranebex.tuitui.ui.activity.TradeDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_trade_list, "field 'lv_trade_list'");
    target.lv_trade_list = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.tv_no_record, "field 'tv_no_record'");
    target.tv_no_record = (android.widget.TextView) view;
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

  public static void reset(cn.dranebex.tuitui.ui.activity.TradeDetailActivity target) {
    target.lv_trade_list = null;
    target.tv_no_record = null;
  }
}
