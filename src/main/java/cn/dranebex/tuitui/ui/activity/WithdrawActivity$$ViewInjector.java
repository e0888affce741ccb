/*
 * Binds WithdrawActivity's layout. inject fills five view fields: the title, the max value label,
 * the amount input and two payment-type radio buttons. The two radio buttons also forward clicks
 * to selectWithdrawTypeWX or selectWithdrawTypeZFB. The withdraw button and the left title icon
 * are not stored and only forward clicks to withdraw() and back(). reset nulls the five fields and
 * leaves every listener attached.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class WithdrawActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WithdrawActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_max_value, "field 'tv_max_value'");
    target.tv_max_value = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_withdraw_money, "field 'et_withdraw_money'");
    target.et_withdraw_money = (EditText) view;
    // A view used both as a field and as a click target is looked up only once. Its description
    // names both bindings, so a missing id reports both in the failure.
    view = finder.findRequiredView(source, R.id.rb_withdraw_type_WX, "field 'rb_withdraw_type_WX' and method 'selectWithdrawTypeWX'");
    target.rb_withdraw_type_WX = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.selectWithdrawTypeWX();
        }
      });
    view = finder.findRequiredView(source, R.id.rb_withdraw_type_ZFB, "field 'rb_withdraw_type_ZFB' and method 'selectWithdrawTypeZFB'");
    target.rb_withdraw_type_ZFB = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.selectWithdrawTypeZFB();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_withdraw, "method 'withdraw'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.withdraw();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  public static void reset(WithdrawActivity target) {
    target.tv_title = null;
    target.tv_max_value = null;
    target.et_withdraw_money = null;
    target.rb_withdraw_type_WX = null;
    target.rb_withdraw_type_ZFB = null;
  }
}
