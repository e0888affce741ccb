/*
 * Binds CmtGzActivity's four rating bars, comment box and three row views to their fields by id.
 * It also wires the title back icon to back() and the submit button to commit(). Every lookup is a
 * required one, so a layout missing any of these ids fails in inject instead of leaving a null
 * field. reset clears the eight fields, but the click listeners stay on the views.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class CmtGzActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.dranebex.tuitui.ui.activity.CmtGzActivity target, Object source) {
    View view;
    // The text names the field, for the error raised when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.rb_evaluate_total, "field 'rb_evaluate_total'");
    target.rb_evaluate_total = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.rb_evaluate_ontime, "field 'rb_evaluate_ontime'");
    target.rb_evaluate_ontime = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.rb_evaluate_love, "field 'rb_evaluate_love'");
    target.rb_evaluate_love = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.rb_evaluate_charm, "field 'rb_evaluate_charm'");
    target.rb_evaluate_charm = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.et_cmt, "field 'et_cmt'");
    target.et_cmt = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_evaluate_charm, "field 'll_evaluate_charm'");
    target.ll_evaluate_charm = view;
    view = finder.findRequiredView(source, R.id.ll_evaluate_love, "field 'll_evaluate_love'");
    target.ll_evaluate_love = view;
    view = finder.findRequiredView(source, R.id.ll_evaluate_ontime, "field 'll_evaluate_ontime'");
    target.ll_evaluate_ontime = view;
    // These two views are looked up only to attach listeners and are kept in no field, which is
    // why reset does not touch them.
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
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'commit'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.commit();
        }
      });
  }

  public static void reset(cn.dranebex.tuitui.ui.activity.CmtGzActivity target) {
    target.rb_evaluate_total = null;
    target.rb_evaluate_ontime = null;
    target.rb_evaluate_love = null;
    target.rb_evaluate_charm = null;
    target.et_cmt = null;
    target.ll_evaluate_charm = null;
    target.ll_evaluate_love = null;
    target.ll_evaluate_ontime = null;
  }
}
