/*
 * Shows a list of Purse transaction records, one row per record with date, time, type label and
 * signed fee. getView splits the transaction time with DateUtil into date and time parts and
 * chooses the type colour and fee sign from the record's flag. It labels the row with the record's
 * description or, when that is empty, with the word getType picks for the flag. Records come in
 * through the second constructor or through setList.
 */
package cn.dranebex.tuitui.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.model.Purse;
import cn.dranebex.tuitui.util.DateUtil;

import java.util.List;

public class ArrayLiTradeDetailAdapter extends ArrayListAdapter<Purse> {
	private Context context;
	/**
	 * Holds the split time of the row most recently bound; getView overwrites it on each call and
	 * reads it only within that call.
	 */
	private String[] times;

	public ArrayLiTradeDetailAdapter(Context context) {
		super(context);
		this.context = context;
	}

	public ArrayLiTradeDetailAdapter(Context context, List<Purse> tradeList) {
		super(context);
		this.context = context;
		setList(tradeList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_trade_info, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = ((ViewHolder) convertView.getTag());
		}
		// Index 0 is shown as the date and index 1 as the time, so the split must yield at least
		// two parts.
		times = DateUtil.splitDateAndTime(mList.get(position).getTransTime());
		viewHolder.tvDate.setText(times[0]);
		viewHolder.tvTime.setText(times[1]);
		String transType = mList.get(position).getFlag();
		// Any flag other than "out" and "in" takes the blue colour; a withdrawal ("out_tx") takes a
		// minus sign, any other a plus sign.
		if (transType.equals("out")) {// 支出
			viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.bg_color));
			// The sign, a space and the fee are joined, so a fee of 12.5 shows as "- 12.5".
			viewHolder.tvValue.setText("-" + " " + mList.get(position).getFee());
		} else if (transType.equals("in")) {// 收入 绿色标志
			viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.trade_type_color_green));
			viewHolder.tvValue.setText("+" + " " + mList.get(position).getFee());
		} else {// 提现等 蓝色标志
			viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.trade_type_color_blue));
			viewHolder.tvValue.setText((transType.equals("out_tx") ? "-" : "+") + " " + mList.get(position).getFee());
		}
		// A non-empty description replaces the flag-derived label, while the colour and sign still
		// follow the flag.
		if (TextUtils.isEmpty(mList.get(position).getDesc())) {
			viewHolder.tvType.setText(getType(transType));
		} else {
			viewHolder.tvType.setText(mList.get(position).getDesc());
		}
		return convertView;
	}

	/**
	 * Maps "out", "in" and "out_tx" to their own labels and any other flag to a catch-all label.
	 */
	private String getType(String transType) {
		return transType.equals("out") ? "支出" : transType.equals("in") ? "收入" : transType.equals("out_tx") ? "提现" : "其他";
	}

	static class ViewHolder {
		TextView tvDate;
		TextView tvTime;
		TextView tvType;
		TextView tvValue;

		// 缓存条目中的 View，避免重复查找
		public ViewHolder(View convertView) {
			this.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			this.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			this.tvType = (TextView) convertView.findViewById(R.id.tv_type);
			this.tvValue = (TextView) convertView.findViewById(R.id.tv_value);
		}
	}
}
