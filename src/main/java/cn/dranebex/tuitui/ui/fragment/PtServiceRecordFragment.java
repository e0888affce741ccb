/*
 * Runs the parent's order list with scene 4, so the sceneNum filter and loader id are 4 and
 * isRequest is false.
 */
package cn.dranebex.tuitui.ui.fragment;

import android.content.Context;

/**
 * 跑腿记录：同 PtReqRecordFragment，列出 sceneNum 为 4 的订单
 */
public class PtServiceRecordFragment extends PtReqRecordFragment {

	public PtServiceRecordFragment() {
	}

	public PtServiceRecordFragment(Context context) {
	}

	@Override
	protected int getSceneNum() {
		return 4;
	}
}
