/*
 * Binds MeInfoFragment's layout views to its fields and routes their clicks to its methods, then
 * clears those fields again. inject looks up each id in source through the finder, casts the view
 * to the field's type and, where a click method is paired with the id, attaches a listener that
 * calls that method on target. reset sets the bound fields back to null. inject needs the views to
 * already exist in source, and reset undoes only the field assignments, not the listeners.
 */
package cn.dranebex.tuitui.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.ui.widget.CircularImageView;

public class MeInfoFragment$$ViewInjector {
  /**
   * The finder resolves every id against source, and findRequiredView fails when an id is absent;
   * the description string names the field or method that needed it. Ids iv_pic, et_name, et_age
   * and tv_school both fill a field and get a listener. tv_save, ll_label and the four *_txt ids
   * only get a listener and are never stored.
   */
  public static void inject(ButterKnife.Finder finder, final MeInfoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'changePic'");
    // The cast must match the field type declared in MeInfoFragment; a view of another class under
    // this id would throw ClassCastException here.
    target.iv_pic = (CircularImageView) view;
    // The anonymous listener captures the final target, so clicks always reach the fragment
    // instance passed to this call.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.changePic();
        }
      });
    // Fields with no click method are assigned straight from the lookup without going through the
    // shared view variable.
    target.tv_ontime = (TextView) finder.findRequiredView(source, R.id.tv_ontime, "field 'tv_ontime'");
    view = finder.findRequiredView(source, R.id.tv_loveing, "field 'tv_loveing'");
    target.tv_loveing = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_rich, "field 'tv_rich'");
    target.tv_rich = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_face, "field 'tv_face'");
    target.tv_face = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'modifyName'");
    target.et_name = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.modifyName();
        }
      });
    view = finder.findRequiredView(source, R.id.et_age, "field 'et_age' and method 'modifyAge'");
    target.et_age = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.modifyAge();
        }
      });
    target.tv_phone = (TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_deposite, "field 'tv_deposite'");
    target.tv_deposite = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tv_school' and method 'saveSchool'");
    target.tv_school = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.saveSchool();
        }
      });
    target.tv_impress = (TextView) finder.findRequiredView(source, R.id.tv_impress, "field 'tv_impress'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
    target.tv_hint = (TextView) view;
    // tv_save has no field, so the looked-up view is used only to hang the save listener on it.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'save'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.save();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_label, "method 'saveLabels'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.saveLabels();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_face_txt, "method 'selectFace'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.selectFace();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_loveing_txt, "method 'selectLoveing'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.selectLoveing();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_rich_txt, "method 'selectRich'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.selectRich();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ontime_txt, "method 'selectOnTime'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.selectOnTime();
        }
      });
  }

  /**
   * Nulls the twelve view fields so the fragment keeps no references to views after its layout is
   * gone; the listeners set by inject stay attached to the views themselves.
   */
  public static void reset(MeInfoFragment target) {
    target.iv_pic = null;
    target.tv_ontime = null;
    target.tv_loveing = null;
    target.tv_rich = null;
    target.tv_face = null;
    target.et_name = null;
    target.et_age = null;
    target.tv_phone = null;
    target.tv_deposite = null;
    target.tv_school = null;
    target.tv_impress = null;
    target.tv_hint = null;
  }
}
