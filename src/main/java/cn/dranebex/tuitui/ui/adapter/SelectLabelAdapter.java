/*
 * Shows a list of labels, each with a checkbox, and lets the user select at most three of them.
 * The chosen labels are kept in text as one string, each label followed by a comma, and selectNum
 * counts them. getView reads text to set each row's check state, and the click handler edits both
 * fields together.
 */
package cn.dranebex.tuitui.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.util.T;

import java.util.List;

public class SelectLabelAdapter extends ArrayListAdapter<String>{

	/**
	 * Kept in step with text only by the click handler below, and it is what enforces the limit of
	 * three.
	 */
	public int selectNum = 0;
	/**
	 * Selected labels in tap order, for example "a,c," after tapping a and then c.
	 */
	public String text="";
	public SelectLabelAdapter(Context context,List<String> list) {
		super(context);
		setList(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_label, null);
			viewHolder = new Holder(convertView);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (Holder) convertView.getTag();
		}
		viewHolder.tv_label.setText(mList.get(position));
		// A recycled row takes this label's state from text, not from the label it showed before.
		viewHolder.setSelect(("," + text).contains("," + mList.get(position) + ","));
		viewHolder.cb_select.setChecked(viewHolder.isSelect());
		final Holder holder = viewHolder;
		// Set again on every bind, so a recycled row's click acts on the label at its current
		// position.
		viewHolder.cb_select.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				boolean wasSelected = holder.isSelect();
				// The CheckBox has already toggled itself by the time onClick runs, so a fourth
				// tap is undone here by unchecking it.
				if(selectNum == 3 && !wasSelected)
				{
					holder.setSelect(false);
					holder.cb_select.setChecked(false);
					T.s(mContext, "最多选3个");
				}
				else
				{
					if(wasSelected)
					{
						String remaining = "";
						// Only the whole label is removed: at the start with its trailing comma,
						// elsewhere with the comma before it, so removing "b" from "a,b,ab," leaves
						// "a,ab,".
						int index = ("," + text).indexOf("," + mList.get(position) + ",");
						if (index != -1) {
	                        if (index == 0) {
	                            remaining = text.substring(mList.get(position).length() + 1);
	                        }
	                        else 
	                        {
	                            remaining = text.replace(","+mList.get(position)+",", ",");
	                        }
	                    }
						text = remaining;
						selectNum--;
					}
					else
					{
						// Appending keeps the trailing-comma format that the contains check in
						// getView relies on.
						text += mList.get(position)+",";
						selectNum++;
					}
					holder.setSelect(!wasSelected);
					holder.cb_select.setChecked(wasSelected? false:true);
				}
			}
		});
		return convertView;
	}
	
	
	
	public static class Holder {
		@InjectView(R.id.tv_label) public TextView tv_label;
		@InjectView(R.id.cb_select) public CheckBox cb_select;
		
		public boolean isSelect = false;
		
		public void setSelect(boolean isSelect)
		{
			this.isSelect = isSelect;
		}
		
		public boolean isSelect()
		{
			return isSelect;
		}
		
		public Holder(View view)
		{
			ButterKnife.inject(this, view);
		}
	}

}
