/*
 * Binds EvaluationActivity's list view by id into listView_evaluation and sends taps on the left
 * title icon to back. reset clears only the list field and leaves the listener in place. The
 * layout must contain both ids.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class EvaluationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EvaluationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView_evaluation_1, "field 'listView_evaluation'");
    target.listView_evaluation = (ListView) view;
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

  public static void reset(EvaluationActivity target) {
    target.listView_evaluation = null;
  }
}
