package cn.dranebex.tuitui.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.model.SearchHistory;

/**
 * Rows of stored searches (name / address) in the li_delivery_spot row, without the chosen mark.
 * Clicks are left to the ListView's item click listener.
 */
public class ArrayLiHistoryAdapter extends ArrayListAdapter<SearchHistory> {

	public ArrayLiHistoryAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.li_delivery_spot, parent, false);
		}
		SearchHistory history = mList.get(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(history.name);
		((TextView) convertView.findViewById(R.id.tv_add)).setText(history.address);
		return convertView;
	}
}
