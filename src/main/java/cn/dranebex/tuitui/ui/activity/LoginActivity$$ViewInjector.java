/*
 * Binds LoginActivity's views. The head photo id fills the iv_icon field, and the title's right
 * view and the two text inputs also get fields. Three views share one listener path into
 * onClick(View), which tells them apart by id, and the left title icon calls back. reset clears
 * the four fields.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_photo, "field 'iv_icon'");
    target.iv_icon = (ImageView) view;
    // tv_title_right is both a field and a click source; the clicked view p0 is passed through so
    // onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
    target.tv_title_right = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.et_cell = (EditText) finder.findRequiredView(source, R.id.et_cell, "field 'et_cell'");
    target.et_password = (EditText) finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    // The login button and forgot-password link get no fields; they appear here only as click
    // sources.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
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

  public static void reset(LoginActivity target) {
    target.iv_icon = null;
    target.tv_title_right = null;
    target.et_cell = null;
    target.et_password = null;
  }
}
