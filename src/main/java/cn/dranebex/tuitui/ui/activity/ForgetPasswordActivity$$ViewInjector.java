/*
 * Binds the views of ForgetPasswordActivity's layout to its fields and click handlers. inject
 * looks up each id in source and casts the view into the matching target field. For the two
 * buttons and the title's left icon, it also installs a listener that calls checkValCode,
 * getValCode1 or back. reset clears the six fields again.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class ForgetPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ForgetPasswordActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so a
    // layout missing any of these views stops injection at that lookup.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'checkValCode'");
    target.btn_next = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.checkValCode();
        }
      });
    target.et_validate_code = (EditText) finder.findRequiredView(source, R.id.et_validate_code, "field 'et_validate_code'");
    view = finder.findRequiredView(source, R.id.tv_wel, "field 'tv_wel'");
    target.tv_wel = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'et_phone_num'");
    target.et_phone_num = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_phone_num, "field 'll_phone_num'");
    target.ll_phone_num = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_get_validate_code, "field 'btn_get_validate_code' and method 'getValCode1'");
    target.btn_get_validate_code = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.getValCode1();
        }
      });
    // The left title icon gets only a listener and no field, so reset has nothing to clear for it.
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

  public static void reset(ForgetPasswordActivity target) {
    target.btn_next = null;
    target.et_validate_code = null;
    target.tv_wel = null;
    target.et_phone_num = null;
    target.ll_phone_num = null;
    target.btn_get_validate_code = null;
  }
}
