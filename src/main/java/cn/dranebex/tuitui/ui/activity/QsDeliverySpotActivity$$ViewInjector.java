/*
 * Binds the views of QsDeliverySpotActivity from a Finder source and connects clicks to its
 * methods. inject looks up each id as a required view, casts it to the field's view class and
 * stores it on the target. The search box is both stored in et_search_content and given a listener
 * that calls search(). iv_move, iv_title_left and tv_title_right only get listeners, which call
 * move(), back() and cmf(). reset nulls exactly the seven fields that inject assigned and leaves
 * the listeners on the views.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

import com.baidu.mapapi.map.MapView;

public class QsDeliverySpotActivity$$ViewInjector {
  /**
   * Each description string names the field or method tied to the id, so a missing view can be
   * told apart by it. Each cast throws ClassCastException if the layout uses a different view
   * class for that id.
   */
  public static void inject(ButterKnife.Finder finder, final QsDeliverySpotActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = (MapView) view;
    // The same view is stored and also given a click listener, so tapping the search field calls
    // search().
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'et_search_content' and method 'search'");
    target.et_search_content = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.search();
        }
      });
    view = finder.findRequiredView(source, R.id.lv_ds, "field 'lv_ds'");
    target.lv_ds = (ListView) view;
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rl_address'");
    target.rl_address = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address_detail, "field 'tv_address_detail'");
    target.tv_address_detail = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_map_layout, "field 'rl_map_layout'");
    target.rl_map_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_move, "method 'move'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.move();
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
    view = finder.findRequiredView(source, R.id.tv_title_right, "method 'cmf'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.cmf();
        }
      });
  }

  /**
   * Only the field references are cleared here; the click listeners set in inject stay attached to
   * their views.
   */
  public static void reset(QsDeliverySpotActivity target) {
    target.bmapView = null;
    target.et_search_content = null;
    target.lv_ds = null;
    target.rl_address = null;
    target.tv_address = null;
    target.tv_address_detail = null;
    target.rl_map_layout = null;
  }
}
