package cn.dranebex.tuitui.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base for list adapters over a List<T>. Subclasses only write getView; a null list shows no rows.
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {
	protected Context mContext;
	protected List<T> mList;

	public ArrayListAdapter(Context context) {
		mContext = context;
	}

	public void setList(List<T> list) {
		mList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
