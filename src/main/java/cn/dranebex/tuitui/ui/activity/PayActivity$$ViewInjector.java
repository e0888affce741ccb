/*
 * Looks up PayActivity's views by resource id, stores six of them on the target and wires two
 * click listeners: the confirm button to pay() and the title's left icon to back(). reset clears
 * the stored fields.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class PayActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from source, so the layout must contain all seven
   * ids used here.
   */
  public static void inject(ButterKnife.Finder finder, final cn.dranebex.tuitui.ui.activity.PayActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tv_fee'");
    target.tv_fee = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_commision, "field 'tv_commision'");
    target.tv_commision = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = (TextView) view;
    // This view is both stored and given a listener, which is why its description names a field
    // and a method.
    view = finder.findRequiredView(source, R.id.btn_sure_pay, "field 'btn_sure_pay' and method 'pay'");
    target.btn_sure_pay = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.pay();
        }
      });
    // The back icon only gets a listener and is not kept in a field.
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
   * Nulls the six fields set in inject; the listeners remain on their views.
   */
  public static void reset(cn.dranebex.tuitui.ui.activity.PayActivity target) {
    target.tv_title = null;
    target.tv_fee = null;
    target.tv_balance = null;
    target.tv_commision = null;
    target.tv_msg = null;
    target.btn_sure_pay = null;
  }
}
