package cn.dranebex.tuitui.ui.fragment;

import android.view.View;

import cn.dranebex.tuitui.R;

/**
 * Coupon page; it only inflates fragment_coupon and sets up no views or data.
 */
public class CouponFragment extends BaseFragment {

	/**
	 * Public and without arguments, so FragmentManager can create it again after a restart.
	 */
	public CouponFragment()
	{
	}
	@Override
	public void onResume()
	{
		super.onResume();
	}
	@Override
	protected int getViewRes() {
		return R.layout.fragment_coupon;
	}

	@Override
	protected void initView(View view) {
		
	}

	@Override
	protected void initData() {
		
	}

}
