/*
 * Binds ImportSpotActivity's address field and attaches click listeners that call ok for the right
 * title view and back for the left title icon. reset clears only the address field.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class ImportSpotActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ImportSpotActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'et_search_content'");
    target.et_search_content = (EditText) view;
    // The right title view is looked up only to receive the listener; it has no field to set or
    // reset.
    view = finder.findRequiredView(source, R.id.tv_title_right, "method 'ok'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.ok();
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

  public static void reset(ImportSpotActivity target) {
    target.et_search_content = null;
  }
}
