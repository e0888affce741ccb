/*
 * Connects CopyOfMeActivity's profile screen to its layout. inject finds each view by id in source
 * and casts it into the matching field. It also attaches click listeners that send taps on the
 * avatar, the right title text and the left title icon to changePic, save and back. reset nulls
 * the eleven view fields but leaves the listeners, which still hold the target.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.ui.widget.CircularImageView;

public class CopyOfMeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CopyOfMeActivity target, Object source) {
    View view;
    // iv_pic and tv_title_right are both fields and click targets, so a single lookup sets the
    // field and the listener on the same view.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'changePic'");
    target.iv_pic = (CircularImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.changePic();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_rich, "field 'tv_rich'");
    target.tv_rich = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_loveing, "field 'tv_loveing'");
    target.tv_loveing = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_charming, "field 'tv_charming'");
    target.tv_charming = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'save'");
    target.tv_title_right = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.save();
        }
      });
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_age, "field 'et_age'");
    target.et_age = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_deposite, "field 'tv_deposite'");
    target.tv_deposite = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tv_school'");
    target.tv_school = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_impress, "field 'tv_impress'");
    target.tv_impress = (TextView) view;
    // iv_title_left is bound only to a method. It has no field, so reset has nothing to clear for
    // it.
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
   * After this call, reading any of these fields gives null. The activity must not touch them once
   * its views are gone.
   */
  public static void reset(CopyOfMeActivity target) {
    target.iv_pic = null;
    target.tv_rich = null;
    target.tv_loveing = null;
    target.tv_charming = null;
    target.tv_title_right = null;
    target.et_name = null;
    target.et_age = null;
    target.tv_phone = null;
    target.tv_deposite = null;
    target.tv_school = null;
    target.tv_impress = null;
  }
}
