/*
 * Binds lv_record and tvTitle from the source as a ListView and a TextView, and makes the left
 * title icon call back(). reset clears both fields but leaves that listener attached.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class QsQzRecordActivity$$ViewInjector {
  /**
   * findRequiredView fails for any missing id, so the layout must contain all three views.
   */
  public static void inject(ButterKnife.Finder finder, final QsQzRecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_record, "field 'lv_record'");
    target.lv_record = (ListView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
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

  public static void reset(QsQzRecordActivity target) {
    target.lv_record = null;
    target.tvTitle = null;
  }
}
