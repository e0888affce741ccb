/*
 * Shows the fragment_pay2 layout as it is; initView and initData are empty, so nothing is bound or
 * loaded.
 */
package cn.dranebex.tuitui.ui.fragment;

import android.view.View;

import cn.dranebex.tuitui.R;

/**
 * 支付确认第二步（PayCfmActivity 在 GotoPayEvent 后显示）；不接收数据，只显示提示
 */
public class PayCfm2Fragment extends BaseFragment {

	@Override
	protected int getViewRes() {
		return R.layout.fragment_pay2;
	}

	@Override
	protected void initView(View view) {

	}

	@Override
	protected void initData() {

	}
}
