/*
 * Binds the payment result screen's four views and two back controls onto the activity, and clears
 * those view fields again. inject looks up each view by id in the source, casts it into the
 * matching target field, and wires btn_back and iv_title_left both to call target.back(); reset
 * nulls only the four view fields and leaves the click listeners attached.
 */
package cn.dranebex.tuitui.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class WXPayEntryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.dranebex.tuitui.wxapi.WXPayEntryActivity target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids stops injection; the quoted
    // text names the field or method for that failure.
    view = finder.findRequiredView(source, R.id.iv_recharge_result, "field 'iv_recharge_result'");
    target.iv_recharge_result = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_recharge_result, "field 'tv_recharge_result'");
    target.tv_recharge_result = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_recharge_value, "field 'tv_recharge_value'");
    target.tv_recharge_value = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_recharge_time, "field 'tv_recharge_time'");
    target.tv_recharge_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    // This second control shares the back binding, so either one ends the screen the same way.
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
  public static void reset(cn.dranebex.tuitui.wxapi.WXPayEntryActivity target) {
    target.iv_recharge_result = null;
    target.tv_recharge_result = null;
    target.tv_recharge_value = null;
    target.tv_recharge_time = null;
  }
}
