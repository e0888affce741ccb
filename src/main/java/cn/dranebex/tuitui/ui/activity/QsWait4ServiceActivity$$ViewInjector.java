/*
 * Connects the waiting screen's layout to its activity. inject looks up each view by id in source
 * through the finder, casts it to its field's type and stores it. It then attaches click listeners
 * that call cancel(), back() and look(). reset nulls the ten stored fields, so inject has to run
 * before the activity uses them.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.ui.widget.CircularImageView;

import com.github.lzyzsd.circleprogress.DonutProgress;

public class QsWait4ServiceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.dranebex.tuitui.ui.activity.QsWait4ServiceActivity target, Object source) {
    View view;
    // The description string names the binding in the failure message when the layout lacks this
    // id.
    view = finder.findRequiredView(source, R.id.donut_progress, "field 'donut_progress'");
    target.donut_progress = (DonutProgress) view;
    // The right title text is both stored and clickable, so one lookup serves the field and the
    // cancel listener.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'cancel'");
    target.tv_title_right = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_grab, "field 'll_grab'");
    // ll_grab is kept as a plain View, so no cast is needed.
    target.ll_grab = view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
    // The cast targets the app's CircularImageView, so the layout must use that class for iv_pic.
    target.iv_pic = (CircularImageView) view;
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
    target.tv_level = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb_evaluate_total, "field 'rb_evaluate_total'");
    target.rb_evaluate_total = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_grab_name, "field 'tv_grab_name'");
    target.tv_grab_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_grab_info, "field 'tv_grab_info'");
    target.tv_grab_info = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_cetification, "field 'iv_cetification'");
    target.iv_cetification = (ImageView) view;
    // The back arrow and the look button get listeners only, with no field.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'back'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.bt_look, "method 'look'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.look();
        }
      });
  }

  /**
   * Listeners set in inject stay attached; only the references are cleared.
   */
  public static void reset(cn.dranebex.tuitui.ui.activity.QsWait4ServiceActivity target) {
    target.donut_progress = null;
    target.tv_title_right = null;
    target.tv_num = null;
    target.ll_grab = null;
    target.iv_pic = null;
    target.tv_level = null;
    target.rb_evaluate_total = null;
    target.tv_grab_name = null;
    target.tv_grab_info = null;
    target.iv_cetification = null;
  }
}
