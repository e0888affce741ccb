package cn.dranebex.tuitui.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dranebex.tuitui.R;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * Rows of POI search results (name / address) in the li_delivery_spot row, without the chosen
 * mark. Unlike ArrayLiDsAdapter the rows set no click listener, so the ListView's item click fires.
 */
public class ArrayLiQuerySpotAdapter extends ArrayListAdapter<PoiInfo> {

	public ArrayLiQuerySpotAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.li_delivery_spot, parent, false);
		}
		PoiInfo poiInfo = mList.get(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(poiInfo.name);
		((TextView) convertView.findViewById(R.id.tv_add)).setText(poiInfo.address);
		return convertView;
	}
}
