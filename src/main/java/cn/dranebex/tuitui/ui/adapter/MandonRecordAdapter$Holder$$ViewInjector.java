/*
 * Wires the nine views of a Mandon record row into MandonRecordAdapter.Holder, and clears them
 * again. The views form two sets numbered 1 and 2, each with a circular photo, a name and a text,
 * plus a count view and a time view. inject looks each view up by id and casts it, and reset nulls
 * all nine.
 */
package cn.dranebex.tuitui.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.ui.widget.CircularImageView;

public class MandonRecordAdapter$Holder$$ViewInjector {
  /**
   * Every lookup is required, so an id absent from the row fails with the quoted field
   * description. A view of another type fails its cast.
   */
  public static void inject(ButterKnife.Finder finder, final cn.dranebex.tuitui.ui.adapter.MandonRecordAdapter.Holder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mandon_header_1, "field 'mandon_header_1'");
    target.mandon_header_1 = (CircularImageView) view;
    view = finder.findRequiredView(source, R.id.mandon_tv_name1, "field 'mandon_tv_name1'");
    target.mandon_tv_name1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.mandon_tv_content1, "field 'mandon_tv_content1'");
    target.mandon_tv_content1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.mandon_iv_pt_num, "field 'mandon_iv_pt_num'");
    target.mandon_iv_pt_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.mandon_tv_time, "field 'mandon_tv_time'");
    target.mandon_tv_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.mandon_header_2, "field 'mandon_header_2'");
    target.mandon_header_2 = (CircularImageView) view;
    view = finder.findRequiredView(source, R.id.mandon_tv_name2, "field 'mandon_tv_name2'");
    target.mandon_tv_name2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.mandon_tv_content2, "field 'mandon_tv_content2'");
    target.mandon_tv_content2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.mandon_tv_qs_num, "field 'mandon_tv_qs_num'");
    target.mandon_tv_qs_num = (TextView) view;
  }

  /**
   * Leaves the holder with no view references, clearing the fields in the same order inject set
   * them.
   */
  public static void reset(cn.dranebex.tuitui.ui.adapter.MandonRecordAdapter.Holder target) {
    target.mandon_header_1 = null;
    target.mandon_tv_name1 = null;
    target.mandon_tv_content1 = null;
    target.mandon_iv_pt_num = null;
    target.mandon_tv_time = null;
    target.mandon_header_2 = null;
    target.mandon_tv_name2 = null;
    target.mandon_tv_content2 = null;
    target.mandon_tv_qs_num = null;
  }
}
