/*
 * Builds a grey rounded tag TextView for each label in the list.
 */
package cn.dranebex.tuitui.tag;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dranebex.tuitui.ui.adapter.ArrayListAdapter;
import cn.dranebex.tuitui.util.UIUtils;

import java.util.List;

/**
 * One grey rounded tag TextView per label.
 */
public class TagBaseAdapter extends ArrayListAdapter<String> {

	public TagBaseAdapter(Context context, List<String> list) {
		super(context);
		// Assigns mList directly rather than through setList, so no change notification fires
		// while the adapter is being built.
		mList = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled TextView; the style below is reapplied on every call so a reused view
		// looks the same.
		TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
		// Padding is 4dp vertical and 7dp horizontal, converted to pixels for the screen density.
		int paddingV = UIUtils.dipToPixels(mContext, 4);
		int paddingH = UIUtils.dipToPixels(mContext, 7);
		tv.setPadding(paddingH, paddingV, paddingH, paddingV);
		tv.setBackgroundDrawable(UIUtils.createDrawable(Color.WHITE, Color.GRAY, UIUtils.dipToPixels(mContext, 5)));
		tv.setTextColor(Color.GRAY);
		// A dip unit, unlike sp, ignores the user's font-size setting, so tag size stays fixed.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		tv.setText(mList.get(position));
		return tv;
	}
}
