/*
 * Shows the account page and handles two taps: balance detail opens TradeDetailActivity, and rule
 * explain only shows a short toast.
 */
package cn.dranebex.tuitui.ui.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.ui.activity.TradeDetailActivity;
import cn.dranebex.tuitui.util.T;

public class AccountFragment extends BaseFragment {

	/**
	 * Public and without arguments, so FragmentManager can create it again after a restart.
	 */
	public AccountFragment()
	{
	}
	@Override
	public void onResume()
	{
		super.onResume();
	}
	@Override
	protected int getViewRes() {
		return R.layout.fragment_account;
	}

	/**
	 * Empty, because the layout needs no setup beyond the click bindings.
	 */
	@Override
	protected void initView(View view) {
		
	}

	@Override
	protected void initData() {
		
	}
	
	/**
	 * Both ids share this handler; any other id falls through to default and does nothing.
	 */
	@OnClick({R.id.tv_balance_detail,R.id.tv_rule_explain})
	public void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.tv_balance_detail://明细
			Intent intent = new Intent(getActivity(),TradeDetailActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_rule_explain://规则说明
			T.s(getActivity(), "规则说明");
			break;

		default:
			break;
		}
		
	}

}
