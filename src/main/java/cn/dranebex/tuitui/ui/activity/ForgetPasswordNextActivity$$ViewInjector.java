/*
 * Binds ForgetPasswordNextActivity's password field and wires the reset button to click and the
 * left title icon to back. reset clears only et_passwd, since the two clickable views have no
 * fields.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class ForgetPasswordNextActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ForgetPasswordNextActivity target, Object source) {
    View view;
    // Each lookup fails with its quoted description if the id is missing from source.
    view = finder.findRequiredView(source, R.id.et_passwd, "field 'et_passwd'");
    target.et_passwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_reset, "method 'click'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.click();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  public static void reset(ForgetPasswordNextActivity target) {
    target.et_passwd = null;
  }
}
