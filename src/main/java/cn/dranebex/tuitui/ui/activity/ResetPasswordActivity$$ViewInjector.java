/*
 * Binds the reset-password screen's views for ButterKnife. inject looks up three EditText fields
 * and two clickable views in source, assigns the fields on the target activity, and wires the
 * clicks to resetPasswd and back. reset clears the three field references again.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class ResetPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.dranebex.tuitui.ui.activity.ResetPasswordActivity target, Object source) {
    View view;
    // findRequiredView throws if an id is absent from source, and the quoted text names the field
    // or method in that error. Each cast assumes the id is an EditText in the layout.
    view = finder.findRequiredView(source, R.id.et_orginal_passwd, "field 'et_orginal_passwd'");
    target.et_orginal_passwd = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_new_passwd, "field 'et_new_passwd'");
    target.et_new_passwd = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_new_passwd_again, "field 'et_new_passwd_again'");
    target.et_new_passwd_again = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.btn_reset, "method 'resetPasswd'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.resetPasswd();
        }
      });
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

  /**
   * Only the field references are nulled; the click listeners set in inject stay on their views.
   */
  public static void reset(cn.dranebex.tuitui.ui.activity.ResetPasswordActivity target) {
    target.et_orginal_passwd = null;
    target.et_new_passwd = null;
    target.et_new_passwd_again = null;
  }
}
