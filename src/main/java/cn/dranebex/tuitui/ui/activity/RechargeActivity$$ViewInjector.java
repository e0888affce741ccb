/*
 * Binds RechargeActivity's view fields and click handlers to its inflated layout. inject looks up
 * each id in source through finder, casts the view into the matching field on target, and sets
 * click listeners that forward to the activity's handler methods. reset later drops the field
 * references. Four ids fill fields and five carry listeners; the two radio buttons do both.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class RechargeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.dranebex.tuitui.ui.activity.RechargeActivity target, Object source) {
    View view;
    // The quoted text names the binding being looked up, so a failed lookup shows which field or
    // method was affected.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_rechage_money, "field 'et_rechage_money'");
    target.et_rechage_money = (EditText) view;
    view = finder.findRequiredView(source, R.id.rb_rechage_type_WX, "field 'rb_rechage_type_WX' and method 'selectRechargeTypeWX'");
    target.rb_rechage_type_WX = (RadioButton) view;
    // The listener ignores the clicked view and calls the handler on target, which is final so the
    // anonymous class can capture it.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.selectRechargeTypeWX();
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rechage_type_ZFB, "field 'rb_rechage_type_ZFB' and method 'selectRechargeTypeZFB'");
    target.rb_rechage_type_ZFB = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.selectRechargeTypeZFB();
        }
      });
    // This button and the two below are bound only for clicks, so target keeps no reference to
    // them.
    view = finder.findRequiredView(source, R.id.ib_recharge_value, "method 'selectRechargeValue'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.selectRechargeValue();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'recharge'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.recharge();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'back'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Clears only the four field references; the listeners set by inject stay on the views and still
   * point at target.
   */
  public static void reset(cn.dranebex.tuitui.ui.activity.RechargeActivity target) {
    target.tv_title = null;
    target.et_rechage_money = null;
    target.rb_rechage_type_WX = null;
    target.rb_rechage_type_ZFB = null;
  }
}
