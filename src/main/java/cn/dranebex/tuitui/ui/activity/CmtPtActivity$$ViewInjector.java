/*
 * Binds CmtPtActivity's rating form to its layout. inject looks up four RatingBar fields and the
 * comment EditText in source by resource id, casts each to its field's type, and wires the left
 * title icon and the submit button to the activity's back and commit methods. reset clears the
 * five view fields but leaves the click listeners on the views. inject must run before the
 * activity reads any of these fields.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class CmtPtActivity$$ViewInjector {
  /**
   * findRequiredView is used for every id, so a layout missing any of them makes ButterKnife fail
   * instead of leaving a field null. The quoted text names the field or method for that error
   * message.
   */
  public static void inject(ButterKnife.Finder finder, final CmtPtActivity target, Object source) {
    View view;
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

  public static void reset(CmtPtActivity target) {
    target.rb_evaluate_total = null;
    target.rb_evaluate_ontime = null;
    target.rb_evaluate_love = null;
    target.rb_evaluate_charm = null;
    target.et_cmt = null;
  }
}
