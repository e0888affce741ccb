/*
 * Binds the views of a RegisterActivity to its fields and click methods. `inject` looks up each
 * view id in `source` through the `Finder`, stores four of the views in the activity's fields, and
 * sets click listeners that call `checkValCode`, `getValCode1` and `back` on the activity. `reset`
 * later nulls those four fields.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class RegisterActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final RegisterActivity target, Object source)
  {
    // The third argument names the field and method the view feeds, for the error ButterKnife's
    // `findRequiredView` reports when the id is absent from `source`.
    Button regButton = (Button)finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'checkValCode'");
    target.btn_next = regButton;
    regButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        target.checkValCode();
      }
    });

    EditText smsEdit = (EditText) finder.findRequiredView(source, R.id.et_validate_code, "field 'et_validate_code'");
    target.et_validate_code = smsEdit;

    EditText phoneEdit = (EditText) finder.findRequiredView(source, R.id.et_phone_num, "field 'et_phone_num'");
    target.et_phone_num = phoneEdit;

    Button btn_get_validate_code = (Button)finder.findRequiredView(source, R.id.btn_get_validate_code, "field 'btn_get_validate_code' and method 'getValCode1'");
    target.btn_get_validate_code = btn_get_validate_code;
    btn_get_validate_code.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        target.getValCode1();
      }
    });

    // The back arrow gets only a click handler and is never stored, so `reset` has nothing to
    // clear for it.
    View btn_retuen = finder.findRequiredView(source, R.id.iv_title_left, "method 'back'");
    btn_retuen.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            target.back();
        }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in `inject` stay attached to the
   * views.
   */
  public static void reset(RegisterActivity target)
  {
    target.btn_next = null;
    target.et_validate_code = null;
    target.et_phone_num = null;
    target.btn_get_validate_code = null;
  }
}
