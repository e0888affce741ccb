/*
 * Shows a list of evaluations: initData gives the list an adapter over an empty list, and refresh
 * later swaps in the data it is handed.
 */
package cn.dranebex.tuitui.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.model.Judge;
import cn.dranebex.tuitui.ui.adapter.EvaluateAdapter;

import java.util.ArrayList;
import java.util.List;

public class EvaluationPtFragment extends BaseFragment {

	@InjectView(R.id.lv_evaluate) ListView lv_evaluate;
	private RatingBar rb_evaluate_total;
	private TextView tv_evaluate_count;
	
	private List<Judge> mList;
	private EvaluateAdapter mAdapter;
	/**
	 * Public and without arguments, so FragmentManager can create it again after a restart.
	 */
	public EvaluationPtFragment()
	{
	}
	@Override
	public void onResume()
	{
		super.onResume();
	}
	@Override
	protected int getViewRes() {
		return R.layout.fragment_evaluation_pt;
	}

	@Override
	protected void initView(View view) {
		
	}

	@Override
	protected void initData() {
		// Prints to standard output whether the fragment has an activity yet; it does not affect
		// what follows.
		System.out.println(getActivity()==null);
		mList = new ArrayList<Judge>();
		mAdapter = new EvaluateAdapter(getActivity(), mList);
		lv_evaluate.setAdapter(mAdapter);
	}
	
	/**
	 * Needs initData to have run first, since mAdapter is null until then.
	 */
	public void refresh(ArrayList<Judge> list)
	{
		mAdapter.setList(list);
	}

}
