package cn.dranebex.tuitui.tag;

import android.content.Context;
import android.util.AttributeSet;

import cn.dranebex.tuitui.ui.widget.FlowLayout;
import cn.dranebex.tuitui.util.UIUtils;

/**
 * Tag cloud from XML: setAdapter adds one child per adapter item, wrapped into rows.
 */
public class TagCloudLayout extends FlowLayout {

	public TagCloudLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		int spacing = UIUtils.dipToPixels(context, 8);
		setHorizontalSpacing(spacing);
		setVerticalSpacing(spacing);
	}

	public void setAdapter(TagBaseAdapter adapter) {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
	}
}
