/*
 * Connects the read-me screen's views to LpReadMeActivity. Seven row views, from rl_college to
 * rl_strategy, each get a listener that passes the clicked view to the activity's single onClick
 * method. That method tells the rows apart by id. The left title icon instead calls back. No view
 * is kept in a field.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class LpReadMeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LpReadMeActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, so the layout must contain
    // all eight ids bound here. The description string names the bound method in that error.
    view = finder.findRequiredView(source, R.id.rl_college, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // Passes the clicked view on so onClick can switch on its id. The same pattern repeats
          // for each row below.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_compensate, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_pact, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_protocol, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_faq, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_rule, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_strategy, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The title icon has its own method instead of the shared onClick.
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
   * Empty because no view is stored in the activity.
   */
  public static void reset(LpReadMeActivity target) {
  }
}
