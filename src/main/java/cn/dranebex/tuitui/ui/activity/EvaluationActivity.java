/*
 * Lists evaluations stored as Judges rows, using a CursorLoader over the ActiveAndroid content
 * provider. initData attaches the adapter, starts the loader and asks ServiceHelper for the first
 * ten judgements for the user's cell. The screen keeps no request id and never reads that
 * request's reply. The list shows only what the loader reads from Judges.
 */
package cn.dranebex.tuitui.ui.activity;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.model.Judges;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.adapter.EvaluationAdapter;

import com.activeandroid.content.ContentProvider;

import java.util.HashMap;

public class EvaluationActivity extends BaseActivity implements
		LoaderManager.LoaderCallbacks<Cursor> {

	@InjectView(R.id.listView_evaluation_1)
	ListView listView_evaluation;

	private EvaluationAdapter adapter;
	
	/**
	 * True until the first onResume. Every later resume restarts the loader so the list queries
	 * Judges again.
	 */
	boolean isfirstShow = true;

	@Override
	protected int getContentView() {
		return R.layout.activity_evaluation2;
	}

	@Override
	protected void initView() {
		((TextView)findViewById(R.id.tv_title)).setText("腿腿评价");
	}

	@Override
	protected void onResume() {
		Log.i("我的请求--->", "2");
		if(!isfirstShow)
		getLoaderManager().restartLoader(R.layout.activity_evaluation2, null,
				this);
		isfirstShow = false;
		super.onResume();
	}

	@Override
	protected void initData() {
		adapter = new EvaluationAdapter(this);
		listView_evaluation.setAdapter(adapter);
		// The layout id is also the loader id. onResume must pass the same id so that
		// restartLoader replaces this loader.
		getLoaderManager().initLoader(R.layout.activity_evaluation2, null,
				this);
		getJugesList();
	}

	private void getJugesList() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cell", Tuitui.mUser.cell);
		// Requests page 0 with 10 items. This screen never asks for a later page.
		params.put("pageNum", "0");
		params.put("pageSize", "10");
		ServiceHelper.getInstance(this).getJudges(params);
	}

	@OnClick(R.id.iv_title_left)
	public void back() {
		onBackPressed();
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return new CursorLoader(this, ContentProvider.createUri(Judges.class,
				null), null, null, null, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		adapter.changeCursor(data);
	}

	/**
	 * The adapter drops its cursor so the list stops reading one the loader is about to close.
	 */
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		adapter.changeCursor(null);
	}

}
