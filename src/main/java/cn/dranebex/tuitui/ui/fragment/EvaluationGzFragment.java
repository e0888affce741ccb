package cn.dranebex.tuitui.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.model.Judge;
import cn.dranebex.tuitui.ui.adapter.EvaluateAdapter;

import java.util.ArrayList;
import java.util.List;

public class EvaluationGzFragment extends BaseFragment {

	@InjectView(R.id.lv_evaluate) ListView lv_evaluate;
	
	private List<Judge> mList;
	private EvaluateAdapter mAdapter;
	
	/**
	 * Public and without arguments, so FragmentManager can create it again after a restart.
	 */
	public EvaluationGzFragment()
	{
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	@Override
	public void onResume()
	{
		super.onResume();
	}
	@Override
	protected int getViewRes() {
		return R.layout.fragment_evaluation_gz;
	}

	@Override
	protected void initView(View view) {
		
	}

	/**
	 * An empty adapter is attached so the ListView has one before refresh supplies data.
	 */
	@Override
	protected void initData() {
		mList = new ArrayList<Judge>();
		mAdapter = new EvaluateAdapter(getActivity(), mList);
		lv_evaluate.setAdapter(mAdapter);
	}
	
	/**
	 * Shows the list as given. Needs initData to have run, since it sets mAdapter.
	 */
	public void refresh(ArrayList<Judge> list)
	{
		mAdapter.setList(list);
	}

}
