/*
 * Binds the three views of a list row onto an ArrayLiDsAdapter.Holder: inject looks each one up by
 * id through the ButterKnife finder and casts it, and reset clears all three back to null.
 */
package cn.dranebex.tuitui.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;

public class ArrayLiDsAdapter$Holder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ArrayLiDsAdapter.Holder target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so inject
    // either sets every field or throws.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add'");
    target.tv_add = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'iv_choose'");
    target.iv_choose = (ImageView) view;
  }

  public static void reset(ArrayLiDsAdapter.Holder target) {
    target.tv_name = null;
    target.tv_add = null;
    target.iv_choose = null;
  }
}
