/*
 * Binds the deposit screen's views and clicks onto a LpDepositActivity. Each view is looked up by
 * id through the ButterKnife Finder. Text views are stored in the activity's fields, and click
 * listeners forward to withdraw, onClick1 or back. reset clears only the three field references
 * and leaves the listeners on the views.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class LpDepositActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LpDepositActivity target, Object source) {
    View view;
    // The description string is what findRequiredView reports when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    // This view is both stored in a field and given a listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'withdraw'");
    target.tv_title_right = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.withdraw();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'tv_deposit'");
    target.tv_deposit = (TextView) view;
    // The confirm button gets only a listener and has no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'onClick1'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick1();
        }
      });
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

  public static void reset(LpDepositActivity target) {
    target.tv_title = null;
    target.tv_title_right = null;
    target.tv_deposit = null;
  }
}
