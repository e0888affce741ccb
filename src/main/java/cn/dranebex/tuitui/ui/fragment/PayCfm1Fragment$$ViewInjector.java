/*
 * Binds the payment-confirmation fragment's layout views to its fields and wires its pay button,
 * then clears those fields again. inject finds each required view by id in the source, casts it to
 * the field's type and assigns it. The pay button is not stored; it only gets a click listener
 * that calls gotoPay on the target. reset nulls the ten fields that inject set.
 */
package cn.dranebex.tuitui.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class PayCfm1Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PayCfm1Fragment target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when this id is
    // absent from the source.
    view = finder.findRequiredView(source, R.id.iv_head_photo, "field 'iv_head_photo'");
    target.iv_head_photo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state_hint, "field 'tv_state_hint'");
    target.tv_state_hint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_count, "field 'tv_service_count'");
    target.tv_service_count = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_impress, "field 'll_impress'");
    target.ll_impress = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_evaluate_level, "field 'tv_evaluate_level'");
    target.tv_evaluate_level = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_rich, "field 'tv_rich'");
    target.tv_rich = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_loveing, "field 'tv_loveing'");
    target.tv_loveing = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_face, "field 'tv_face'");
    target.tv_face = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ontime, "field 'tv_ontime'");
    target.tv_ontime = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'gotoPay'");
    // The anonymous listener captures target, which is why that parameter is final; the clicked
    // view p0 is ignored.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.gotoPay();
        }
      });
  }

  /**
   * Only the field references are dropped; the click listener set on btn_pay stays attached to
   * that view.
   */
  public static void reset(PayCfm1Fragment target) {
    target.iv_head_photo = null;
    target.tv_name = null;
    target.tv_state_hint = null;
    target.tv_service_count = null;
    target.ll_impress = null;
    target.tv_evaluate_level = null;
    target.tv_rich = null;
    target.tv_loveing = null;
    target.tv_face = null;
    target.tv_ontime = null;
  }
}
