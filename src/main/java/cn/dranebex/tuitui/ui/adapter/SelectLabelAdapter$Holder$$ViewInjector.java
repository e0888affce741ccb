/*
 * Looks up each row widget by id in source and casts it into the holder's field; reset drops both
 * references again.
 */
package cn.dranebex.tuitui.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class SelectLabelAdapter$Holder$$ViewInjector {
  /**
   * The string argument only names the field in the error raised when the id is missing from
   * source.
   */
  public static void inject(ButterKnife.Finder finder, final cn.dranebex.tuitui.ui.adapter.SelectLabelAdapter.Holder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tv_label'");
    target.tv_label = (TextView) view;
    view = finder.findRequiredView(source, R.id.cb_select, "field 'cb_select'");
    target.cb_select = (CheckBox) view;
  }

  public static void reset(cn.dranebex.tuitui.ui.adapter.SelectLabelAdapter.Holder target) {
    target.tv_label = null;
    target.cb_select = null;
  }
}
