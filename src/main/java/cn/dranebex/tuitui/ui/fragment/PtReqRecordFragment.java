package cn.dranebex.tuitui.ui.fragment;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.ui.adapter.LiOrderRecordOtherAdapter;

import com.activeandroid.content.ContentProvider;

/**
 * 求送请求：本地 Orders 表里 sceneNum 为 3 的订单（FstPgSupportServiceFragment 负责请求）
 */
public class PtReqRecordFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

	private ListView lv_record;
	private LiOrderRecordOtherAdapter mAdapter;

	public PtReqRecordFragment() {
	}

	public PtReqRecordFragment(Context context) {
	}

	/**
	 * 订单场景。It doubles as the loader id on the activity's LoaderManager, whose other ids are
	 * layout ids.
	 */
	protected int getSceneNum() {
		return 3;
	}

	@Override
	protected int getViewRes() {
		return R.layout.fragment_list;
	}

	@Override
	protected void initView(View view) {
		lv_record = (ListView) view.findViewById(R.id.lv_list);
	}

	@Override
	protected void initData() {
		mAdapter = new LiOrderRecordOtherAdapter(getActivity());
		// Sent as fromPage, so the detail screen knows the order came from the open requests.
		mAdapter.isRequest = getSceneNum() == 3;
		lv_record.setAdapter(mAdapter);
		getActivity().getLoaderManager().initLoader(getSceneNum(), null, this);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return new CursorLoader(getActivity(), ContentProvider.createUri(Orders.class, null), null, "sceneNum = ?",
				new String[] { String.valueOf(getSceneNum()) }, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		mAdapter.changeCursor(data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		mAdapter.changeCursor(null);
	}
}
