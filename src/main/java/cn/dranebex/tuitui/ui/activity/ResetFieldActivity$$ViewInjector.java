/*
 * Binds the address reset screen. inject stores tv_school and et_address from source into the
 * target and forwards clicks on btn_reset to resetAddress and on the title-bar left icon to back.
 * reset nulls the two fields, and inject must run before the activity reads either of them.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class ResetFieldActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ResetFieldActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tv_school'");
    target.tv_school = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = (android.widget.EditText) view;
    // btn_reset has no field; it is only wired for clicks.
    view = finder.findRequiredView(source, R.id.btn_reset, "method 'resetAddress'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.resetAddress();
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
  public static void reset(ResetFieldActivity target) {
    target.tv_school = null;
    target.et_address = null;
  }
}
