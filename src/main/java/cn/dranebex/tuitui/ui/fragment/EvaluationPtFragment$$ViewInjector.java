/*
 * Binds the evaluation ListView of an EvaluationPtFragment by id and clears it on reset.
 */
package cn.dranebex.tuitui.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class EvaluationPtFragment$$ViewInjector {
  /**
   * findRequiredView fails if the layout lacks lv_evaluate, rather than leaving the field null.
   */
  public static void inject(ButterKnife.Finder finder, final cn.dranebex.tuitui.ui.fragment.EvaluationPtFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_evaluate, "field 'lv_evaluate'");
    target.lv_evaluate = (ListView) view;
  }

  public static void reset(cn.dranebex.tuitui.ui.fragment.EvaluationPtFragment target) {
    target.lv_evaluate = null;
  }
}
