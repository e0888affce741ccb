package cn.dranebex.tuitui.ui.fragment;

/**
 * 活动：同 SysMsgFragment，列出 type 为 "1" 的消息
 */
public class SysActFragment extends SysMsgFragment {

	@Override
	protected String getType() {
		return "1";
	}
}
