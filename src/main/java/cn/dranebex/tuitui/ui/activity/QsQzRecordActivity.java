/*
 * Shows the current user's request records: the locally stored Orders rows with sceneNum 2, listed
 * through a cursor adapter. initData binds the adapter, starts a CursorLoader over the
 * ActiveAndroid content URI for Orders, and asks ServiceHelper for page 1 of 20 such orders for
 * the user's cell number. Every resume after the first restarts the loader, which runs the query
 * again.
 */
package cn.dranebex.tuitui.ui.activity;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.model.Orders;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.adapter.LiOrderRecordMeAdapter;

import com.activeandroid.content.ContentProvider;

import java.util.HashMap;

/**
 * 我的请求记录页面
 */
public class QsQzRecordActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    @InjectView(R.id.lv_record)
    ListView lv_record;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    private LiOrderRecordMeAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_pt_record;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的请求");
    }

    /**
     * The first onResume skips the restart, because initLoader in initData covers the first load.
     */
    boolean isfirstShow = true;

    @Override
    public void onResume() {
        if (!isfirstShow) {
            // The layout id doubles as the loader id; it has to match the id used in initLoader
            // for this restart to replace that loader.
            getLoaderManager().restartLoader(R.layout.activity_pt_record, null, this);
        }
        isfirstShow = false;
        super.onResume();
    }

    @Override
    protected void initData() {

        mAdapter = new LiOrderRecordMeAdapter(this);
        lv_record.setAdapter(mAdapter);
        getLoaderManager().initLoader(R.layout.activity_pt_record, null, this);
        getOrderList();

    }

    private void getOrderList() {
        HashMap<String, String> params = new HashMap<>();
        // Tuitui.mUser must already be set here. The request asks for scene 2, page 1, 20 rows per
        // page.
        params.put("cell", Tuitui.mUser.cell);
        params.put("sceneNum", "2");
        params.put("pageNum", "1");
        params.put("pageSize", "20");
        ServiceHelper.getInstance(this).getOrderList2(params);
    }

    @OnClick(R.id.iv_title_left)
    public void back() {
        onBackPressed();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The selection sceneNum = 2 matches the scene requested in getOrderList.
        return new CursorLoader(this, ContentProvider.createUri(Orders.class, null), null, "sceneNum = 2", null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mAdapter.changeCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Hands the adapter null so it stops holding the cursor once the loader resets.
        mAdapter.changeCursor(null);
    }
}
