/*
 * Binds MandonActivity's title text and list from a source through ButterKnife's Finder, which
 * fails with the quoted description when a required id is missing. The back arrow is not stored;
 * it only gets a listener that calls target.back(). reset nulls the two stored fields and leaves
 * listeners in place.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class MandonActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.dranebex.tuitui.ui.activity.MandonActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_mandon, "field 'lv_mandon'");
    target.lv_mandon = (ListView) view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'back'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view) {
          target.back();
        }
      });
  }

  public static void reset(cn.dranebex.tuitui.ui.activity.MandonActivity target) {
    target.tv_title = null;
    target.lv_mandon = null;
  }
}
