/*
 * Binds QuerySpotActivity's views for ButterKnife. inject looks up each required id in the source
 * and assigns the search box and the two lists to the activity's fields. It then wires the search
 * view to call search() and the title-left view to call back(). reset clears the three field
 * references.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class QuerySpotActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final QuerySpotActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'et_search_content'");
    target.et_search_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.lv_ds, "field 'lv_ds'");
    target.lv_ds = (ListView) view;
    view = finder.findRequiredView(source, R.id.lv_history, "field 'lv_history'");
    target.lv_history = (ListView) view;
    // The quoted string names the binding in ButterKnife's failure message if this id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'search'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.search();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners set in inject stay on their views.
   */
  public static void reset(QuerySpotActivity target) {
    target.et_search_content = null;
    target.lv_ds = null;
    target.lv_history = null;
  }
}
