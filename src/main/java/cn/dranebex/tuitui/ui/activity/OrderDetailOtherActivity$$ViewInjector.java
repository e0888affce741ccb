/*
 * Binds the order-detail activity's views and click handlers. inject looks up each view by id
 * through the Finder, casts it to the field's type and stores it on target. It also attaches click
 * listeners that forward to the activity's methods: cancel, selectExpress, back, call, sms and the
 * four score-explanation handlers. reset clears the same fields, so the activity no longer holds
 * the views. inject must run after the activity's layout is set and before any field is read, and
 * reset belongs after the views are no longer needed.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class OrderDetailOtherActivity$$ViewInjector {
  /**
   * source is whatever the Finder searches, such as the activity itself or a root view. Each
   * lookup uses findRequiredView, so a missing id stops binding with an error that names the field
   * or method in the description string. A view whose class differs from the field's declared type
   * fails at its cast. Each field is assigned before its listener is attached, and the activity's
   * click methods read these fields.
   */
  public static void inject(ButterKnife.Finder finder, final cn.dranebex.tuitui.ui.activity.OrderDetailOtherActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_photo, "field 'iv_head_photo'");
    target.iv_head_photo = (cn.dranebex.tuitui.ui.widget.CircularImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (android.widget.TextView) view;
    // One view serves both as a field and as a click target, so it is stored first and then given
    // a listener that calls cancel on the same activity.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'cancel'");
    target.tv_title_right = (android.widget.TextView) view;
    // target is final so the anonymous listener can capture it. The click's own View argument is
    // ignored, and the method is called with no parameters.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_service_time, "field 'tv_service_time'");
    target.tv_service_time = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_take_place, "field 'tv_take_place'");
    target.tv_take_place = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_get_place, "field 'tv_get_place'");
    target.tv_get_place = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tv_fee'");
    target.tv_fee = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_msg, "field 'll_msg'");
    // The field is typed as a plain View, so no cast is done and any view class is accepted.
    target.ll_msg = view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_cetification, "field 'iv_cetification'");
    target.iv_cetification = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_evaluate_order_, "field 'll_evaluate_order_'");
    target.ll_evaluate_order_ = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_order_evaluation_content, "field 'tv_order_evaluation_content'");
    target.tv_order_evaluation_content = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rb_evaluate_ontime, "field 'rb_evaluate_ontime'");
    target.rb_evaluate_ontime = (android.widget.RatingBar) view;
    view = finder.findRequiredView(source, R.id.rb_evaluate_love, "field 'rb_evaluate_love'");
    target.rb_evaluate_love = (android.widget.RatingBar) view;
    view = finder.findRequiredView(source, R.id.rb_evaluate_charm, "field 'rb_evaluate_charm'");
    target.rb_evaluate_charm = (android.widget.RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state_hint, "field 'tv_state_hint'");
    target.tv_state_hint = (android.widget.TextView) view;
    // The express selector is bound as a field and as a click target. refreshView later disables
    // it once an order already carries express data, so in that case this listener is not reached
    // through a normal tap.
    view = finder.findRequiredView(source, R.id.tv_select_express, "field 'tv_select_express' and method 'selectExpress'");
    target.tv_select_express = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.selectExpress();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_loveing, "field 'tv_loveing'");
    target.tv_loveing = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_rich, "field 'tv_rich'");
    target.tv_rich = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_face, "field 'tv_face'");
    target.tv_face = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ontime, "field 'tv_ontime'");
    target.tv_ontime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.et_express_code, "field 'et_express_code'");
    target.et_express_code = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.ll_impress, "field 'll_impress'");
    target.ll_impress = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_num, "field 'll_num'");
    target.ll_num = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'll_phone'");
    target.ll_phone = (android.widget.LinearLayout) view;
    // This view and the ones after it are bound only for clicks and are not stored, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'back'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_call, "method 'call'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.call();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_sms, "method 'sms'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.sms();
        }
      });
    // The four label views with the "_txt" suffix each forward to a handler that only shows an
    // explanation toast.
    view = finder.findRequiredView(source, R.id.tv_face_txt, "method 'selectFace'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.selectFace();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_loveing_txt, "method 'selectLoveing'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.selectLoveing();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_rich_txt, "method 'selectRich'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.selectRich();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ontime_txt, "method 'selectOnTime'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.selectOnTime();
        }
      });
  }

  /**
   * Sets to null every field that inject assigned, in the same order. The listeners stay attached
   * to the views, and each still holds the target it captured.
   */
  public static void reset(cn.dranebex.tuitui.ui.activity.OrderDetailOtherActivity target) {
    target.iv_head_photo = null;
    target.tv_title = null;
    target.tv_title_right = null;
    target.tv_service_time = null;
    target.tv_take_place = null;
    target.tv_get_place = null;
    target.tv_fee = null;
    target.tv_msg = null;
    target.ll_msg = null;
    target.btn = null;
    target.iv_cetification = null;
    target.ll_evaluate_order_ = null;
    target.tv_order_evaluation_content = null;
    target.rb_evaluate_ontime = null;
    target.rb_evaluate_love = null;
    target.rb_evaluate_charm = null;
    target.tv_name = null;
    target.tv_state_hint = null;
    target.tv_select_express = null;
    target.tv_loveing = null;
    target.tv_rich = null;
    target.tv_face = null;
    target.tv_ontime = null;
    target.et_express_code = null;
    target.ll_impress = null;
    target.ll_num = null;
    target.ll_phone = null;
  }
}
