package cn.dranebex.tuitui.ui.adapter;

import android.widget.ArrayAdapter;

import cn.dranebex.tuitui.ui.activity.MyActivity;

/**
 * Side-menu rows, one text line per entry. Clicks are handled by the menu ListView.
 */
public class LeftMenuAdapter extends ArrayAdapter<String> {

	public LeftMenuAdapter(MyActivity activity, String[] items) {
		super(activity, android.R.layout.simple_list_item_1, items);
	}
}
