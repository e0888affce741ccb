package cn.dranebex.tuitui.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.dao.MessageHelper;
import cn.dranebex.tuitui.event.RefreshEvent;
import cn.dranebex.tuitui.model.Message;

import de.greenrobot.event.EventBus;

/**
 * 系统消息：本地 Message 表中 type 为 "0" 的行。LpMessageActivity 在表更新后发 RefreshEvent。
 */
public class SysMsgFragment extends BaseFragment {

	private ListView lv_msg;
	private ArrayAdapter<Message> mAdapter;

	/**
	 * 消息类型：0 消息，1 活动
	 */
	protected String getType() {
		return "0";
	}

	@Override
	protected int getViewRes() {
		return R.layout.fragment_list;
	}

	@Override
	protected void initView(View view) {
		lv_msg = (ListView) view.findViewById(R.id.lv_list);
		mAdapter = new ArrayAdapter<Message>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				Message message = getItem(position);
				((TextView) v.findViewById(android.R.id.text1)).setText(message.content);
				((TextView) v.findViewById(android.R.id.text2)).setText(message.createTime);
				return v;
			}
		};
		lv_msg.setAdapter(mAdapter);
		// Registered while the list exists, so an event never finds it gone.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void initData() {
		// The pager creates this tab lazily, so it may have missed the first RefreshEvent.
		load();
	}

	public void onEventMainThread(RefreshEvent event) {
		load();
	}

	private void load() {
		mAdapter.clear();
		mAdapter.addAll(new MessageHelper(getActivity()).getMessagesByType(getType()));
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}
}
