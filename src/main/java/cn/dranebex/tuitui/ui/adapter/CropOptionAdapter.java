/*
 * Lists crop apps as rows of the platform's simple_list_item_1 layout. Each row shows the app's
 * title, with its icon scaled to 48dp at the left of the text.
 */
package cn.dranebex.tuitui.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.dranebex.tuitui.util.UIUtils;

import java.util.ArrayList;

/**
 * One row per crop app: its icon (48dp) left of its title.
 */
public class CropOptionAdapter extends ArrayAdapter<CropOption> {

	public CropOptionAdapter(Context context, ArrayList<CropOption> options) {
		// ArrayAdapter holds the list, so getCount and getItem come from it and only getView is
		// overridden.
		super(context, android.R.layout.simple_list_item_1, options);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		CropOption option = getItem(position);
		TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
		tv.setText(option.title);
		Drawable icon = option.icon;
		if (icon != null) {
			int size = UIUtils.dipToPixels(getContext(), 48);
			// setCompoundDrawables draws with the bounds set on the drawable, so they are set
			// here; at density 2, 48dp is 96px.
			icon.setBounds(0, 0, size, size);
		}
		// A null icon also clears the icon of a reused row.
		tv.setCompoundDrawables(icon, null, null, null);
		// Keeps a 10dp gap between icon and title.
		tv.setCompoundDrawablePadding(UIUtils.dipToPixels(getContext(), 10));
		return convertView;
	}
}
