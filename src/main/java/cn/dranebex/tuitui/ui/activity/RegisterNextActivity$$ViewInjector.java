/*
 * Binds the registration form's views and click handlers onto a RegisterNextActivity. inject looks
 * up each view by ID in source through the finder, casts it to its widget type and stores it in
 * the matching field of target. It then attaches click listeners that forward to onCLick, or to
 * back for the title-bar icon. reset sets the same eleven view fields back to null. inject must
 * run before the activity reads any of these fields.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class RegisterNextActivity$$ViewInjector {
  /**
   * Each findRequiredView call gets a description naming the field or method that needs the view.
   * Each cast assumes the layout uses that ID for the matching widget type, otherwise the cast
   * throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final RegisterNextActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'et_nick_name'");
    target.et_nick_name = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_passwd, "field 'et_passwd'");
    target.et_passwd = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_add, "field 'et_add'");
    target.et_add = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_refereeCell, "field 'et_refereeCell'");
    target.et_refereeCell = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tv_phone_num'");
    target.tv_phone_num = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_field, "field 'tv_field' and method 'onCLick'");
    target.tv_field = (android.widget.TextView) view;
    // Every listener captures the final target and passes the clicked view along, so the shared
    // onCLick can switch on its ID to tell tv_field, tv_school, the radio buttons, tv_protocol and
    // btn_register apart.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onCLick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tv_school' and method 'onCLick'");
    target.tv_school = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onCLick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rg_gender, "field 'rg_gender'");
    target.rg_gender = (android.widget.RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rb_male, "field 'rb_male' and method 'onCLick'");
    target.rb_male = (android.widget.RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onCLick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_female, "field 'rb_female' and method 'onCLick'");
    target.rb_female = (android.widget.RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onCLick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_agree, "field 'rb_agree' and method 'onCLick'");
    target.rb_agree = (android.widget.RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onCLick(p0);
        }
      });
    // tv_protocol and btn_register are only wired for clicks; the activity keeps no field for
    // either of them.
    view = finder.findRequiredView(source, R.id.tv_protocol, "method 'onCLick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onCLick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onCLick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onCLick(p0);
        }
      });
    // The title-bar left icon calls back() with no argument, unlike the other views, which share
    // onCLick.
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
  /**
   * Only the view fields are nulled; the click listeners set in inject stay attached to their
   * views.
   */
  public static void reset(RegisterNextActivity target) {
    target.et_nick_name = null;
    target.et_passwd = null;
    target.et_add = null;
    target.et_refereeCell = null;
    target.tv_phone_num = null;
    target.tv_field = null;
    target.tv_school = null;
    target.rg_gender = null;
    target.rb_male = null;
    target.rb_female = null;
    target.rb_agree = null;
  }
}
