/*
 * Binds LpWarnSettingActivity's views and clicks from a source object through ButterKnife's
 * Finder. Each findRequiredView call throws when its id is absent, and the quoted description goes
 * into the error message. On success the view is cast, stored in the target's field and given a
 * listener that forwards the click to a target method. reset later clears only the two stored
 * fields.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

import com.zcw.togglebutton.ToggleButton;

public class LpWarnSettingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.dranebex.tuitui.ui.activity.LpWarnSettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_prefer_time, "field 'tv_prefer_time' and method 'selectTime'");
    target.tv_prefer_time = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view) {
          target.selectTime();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_receive_msg, "field 'btn_receive_msg' and method 'receiveMsg'");
    target.btn_receive_msg = (ToggleButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view) {
          target.receiveMsg();
        }
      });
    // The title's back arrow gets only a click listener. No field holds it, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'back'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view) {
          target.back();
        }
      });
  }

  /**
   * Drops the two view references held by the activity. The listeners already set on those views
   * stay attached.
   */
  public static void reset(cn.dranebex.tuitui.ui.activity.LpWarnSettingActivity target) {
    target.tv_prefer_time = null;
    target.btn_receive_msg = null;
  }
}
