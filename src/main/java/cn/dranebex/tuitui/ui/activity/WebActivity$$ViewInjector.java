/*
 * Wires WebActivity's views: inject stores the required web view and title text view in their
 * fields and makes the title bar's left icon call back(). reset clears the two field references
 * but leaves the listener attached.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.ui.widget.MyWebView;

public class WebActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WebActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (MyWebView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  public static void reset(WebActivity target) {
    target.webView = null;
    target.tvTitle = null;
  }
}
