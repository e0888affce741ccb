/*
 * Shows two record pages in a pager tied to a tab strip and, when data is set up, asks the service
 * for the user's scene 3 and scene 4 order lists. MyPagerAdapter builds each page once, caches it
 * in the outer fields and hands back the same instance on later calls.
 */
package cn.dranebex.tuitui.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.InjectView;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.widget.NoScrollViewPager;
import cn.dranebex.tuitui.ui.widget.PagerSlidingTabStrip;

import java.util.HashMap;

public class FstPgSupportServiceFragment extends BaseFragment {
	/**
	 * 切换
	 */
	@InjectView(R.id.tabs)
	PagerSlidingTabStrip tabs;

	@InjectView(R.id.pager)
	NoScrollViewPager pager;

	long mQsReqId;
	long mPtReqId;

	private PtReqRecordFragment mQsFragment;
	private PtServiceRecordFragment mPtFragment;
	private MyPagerAdapter adapter;

	@Override
	protected int getViewRes() {
		return R.layout.fragment_2tab_base_sup_service;
	}

	@Override
	protected void initData() {
		getOrderList();
	}

	/**
	 * 获取场景 3 和 4 的订单列表
	 */
	private void getOrderList() {
		// One map serves both requests: after getOrderList3 is called, sceneNum is overwritten
		// with "4" and the other keys are put again with the same values.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cell", Tuitui.mUser.cell);
		params.put("sceneNum", "3");
		params.put("pageNum", "1");
		params.put("pageSize", "20");
		ServiceHelper.getInstance(getActivity()).getOrderList3(params);
		params.put("cell", Tuitui.mUser.cell);
		params.put("sceneNum", "4");
		params.put("pageNum", "1");
		params.put("pageSize", "20");
		ServiceHelper.getInstance(getActivity()).getOrderList4(params);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	
	
	@Override
	protected void initView(View rootView) {
		// Uses the child fragment manager so the two pages belong to this fragment, and links the
		// tabs after the adapter is set.
		adapter = new MyPagerAdapter(getChildFragmentManager());
		pager.setAdapter(adapter);
		tabs.setViewPager(pager);

		pager.setCurrentItem(0);
		// Asks the pager's parent not to intercept touch events, so the parent does not take over
		// gestures meant for the pager.
		pager.getParent().requestDisallowInterceptTouchEvent(true);

	}

	/**
	 * The titles array fixes the page count at two; position 0 gives PtReqRecordFragment and any
	 * other position gives PtServiceRecordFragment.
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {

		private final String[] TITLES = { "求送请求", "跑腿记录" };

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The pager only asks for positions below getCount, which keeps this index within the
			// two titles.
			return TITLES[position];
		}

		@Override
		public int getCount() {
			return TITLES.length;
		}

		@Override
		public Fragment getItem(int position) {
			if (position == 0) {
				if (mQsFragment == null) {
					mQsFragment = new PtReqRecordFragment(getActivity());
				}
				return mQsFragment;

			} else {
				if (mPtFragment == null) {
					mPtFragment = new PtServiceRecordFragment(getActivity());
				}
				return mPtFragment;

			}
		}

	}

}
