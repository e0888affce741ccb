/*
 * Binds the evaluation screen's counter text views, their row layouts and layout_arr onto a
 * LpEvaluationActivity. Each view is fetched as required from source, cast to its field type and
 * assigned. The title's back icon only gets a listener that calls back. reset nulls every field
 * bound here.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class LpEvaluationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LpEvaluationActivity target, Object source) {
    View view;
    // Each counter has a value view and a matching label view, so the counters are bound in pairs.
    view = finder.findRequiredView(source, R.id.tv_ontime, "field 'tv_ontime'");
    target.tv_ontime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ontime_txt, "field 'tv_ontime_txt'");
    target.tv_ontime_txt = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_face, "field 'tv_face'");
    target.tv_face = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_face_txt, "field 'tv_face_txt'");
    target.tv_face_txt = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_loveing, "field 'tv_loveing'");
    target.tv_loveing = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_loveing_txt, "field 'tv_loveing_txt'");
    target.tv_loveing_txt = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_rich, "field 'tv_rich'");
    target.tv_rich = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_rich_txt, "field 'tv_rich_txt'");
    target.tv_rich_txt = (TextView) view;
    // The activity toggles the visibility of these row layouts when tabs change, so they are bound
    // as fields.
    view = finder.findRequiredView(source, R.id.ll_rich, "field 'll_rich'");
    target.ll_rich = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_face, "field 'll_face'");
    target.ll_face = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_loveing, "field 'll_loveing'");
    target.ll_loveing = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_ontime, "field 'll_ontime'");
    target.ll_ontime = (LinearLayout) view;
    // layout_arr is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.layout_arr, "field 'layout_arr'");
    target.layout_arr = view;
    // The back icon is only needed for its listener, so no field is kept for it.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * This clears all thirteen bound fields. The listener on the back icon is left on that view.
   */
  public static void reset(LpEvaluationActivity target) {
    target.tv_ontime = null;
    target.tv_ontime_txt = null;
    target.tv_face = null;
    target.tv_face_txt = null;
    target.tv_loveing = null;
    target.tv_loveing_txt = null;
    target.tv_rich = null;
    target.tv_rich_txt = null;
    target.ll_rich = null;
    target.ll_face = null;
    target.ll_loveing = null;
    target.ll_ontime = null;
    target.layout_arr = null;
  }
}
