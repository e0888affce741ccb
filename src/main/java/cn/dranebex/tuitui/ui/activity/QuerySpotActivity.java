/*
 * Lets the user search places in the current city and hand one back to the caller. Typing, or
 * tapping search, sends a Baidu POI city search, and the answer comes back to onGetPoiResult,
 * which fills the result list. Picking a result, or a saved history entry, writes it to the
 * search-history store. The activity then finishes with RESULT_OK and that entry under the key
 * "poi". The history list is what the screen shows first; every search hides it in favour of the
 * results list.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.dao.SearchHistoryHelper;
import cn.dranebex.tuitui.model.SearchHistory;
import cn.dranebex.tuitui.ui.adapter.ArrayLiHistoryAdapter;
import cn.dranebex.tuitui.ui.adapter.ArrayLiQuerySpotAdapter;
import cn.dranebex.tuitui.util.T;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuerySpotActivity extends BaseActivity implements OnGetPoiSearchResultListener {
    Handler handler = new Handler();
    @InjectView(R.id.et_search_content)
    EditText et_search_content;
    @InjectView(R.id.lv_ds)
    ListView lv_ds;
    @InjectView(R.id.lv_history)
    ListView lv_history;
    /**
     * 搜索
     */
    private PoiSearch mPoiSearch;
    private ArrayLiQuerySpotAdapter mSpotAdapter;
    private ArrayLiHistoryAdapter mHistoryAdapter;

    private List<PoiInfo> mPoiInfoList;
    /**
     * 历史记录
     */
    private List<SearchHistory> mHistoryList;
    private SearchHistoryHelper mDataHelper;
    private HashMap<String, String> mParams = new HashMap<>();
    /**
     * 输入法框
     */
    private InputMethodManager imm;
    /**
     * Every edit fires a new city search on the whole box text, so results follow the typing
     * without pressing search; mPoiSearch must exist before any edit reaches this watcher.
     */
    private TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Swaps history out for the live results list; nothing in this class switches it back.
            lv_history.setVisibility(View.GONE);
            lv_ds.setVisibility(View.VISIBLE);
            mPoiSearch.searchInCity(new PoiCitySearchOption().keyword(s.toString()).city(Tuitui.mCity));
        }
    };

    public boolean isLoatSelf = false;

    /**
     * Initializes the Baidu map SDK with the application context as a side effect of supplying the
     * layout id.
     */
    @Override
    protected int getContentView() {
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_query_space;
    }


    @Override
    protected void initView() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initHistoryList();

    }

    /**
     * 初始化历史记录
     */
    private void initHistoryList() {
        // mHistoryList, loaded here once, backs item clicks, while the adapter is filled from a
        // second getAll() call.
        mDataHelper = new SearchHistoryHelper(QuerySpotActivity.this);
        mHistoryList = mDataHelper.getAll();
        mHistoryAdapter = new ArrayLiHistoryAdapter(this);
        mHistoryAdapter.setList(mDataHelper.getAll());
        // The clear-all footer is added only when history existed at load time; inflating with
        // lv_history as parent but not attaching gives it list layout params.
        if (mHistoryList.size() > 0) {
            View footerView = getLayoutInflater().inflate(R.layout.lb_history,
                    lv_history, false);
            TextView deleteView = (TextView) footerView
                    .findViewById(R.id.tv_delete);
            footerView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Empties the store, then refreshes the adapter from the now-empty store.
                    mDataHelper.deleteAll();
                    mHistoryAdapter.setList(mDataHelper.getAll());
                }
            });
            lv_history.addFooterView(footerView);
        }
        lv_history.setAdapter(mHistoryAdapter);
        lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mHistoryList as it was loaded in initHistoryList.
                SearchHistory poiInfo = mHistoryList.get(position);
                // Setting the modification time to now and saving it marks the entry as recently
                // used.
                poiInfo.setModTime(System.currentTimeMillis() + "");
                mDataHelper.update(poiInfo);
                Intent intent = new Intent(QuerySpotActivity.this, MyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("poi", poiInfo);
                intent.putExtras(bundle);
                // The intent only carries the chosen entry back to the caller as the result.
                setResult(RESULT_OK, intent);
                finish();

            }
        });

    }


    @Override
    protected void initData() {
        // The watcher is attached before mPoiSearch is created below, so no text change may occur
        // in between.
        et_search_content.addTextChangedListener(tw);
        //初始化 搜索对象
        mPoiSearch = PoiSearch.newInstance();
        // Search answers arrive through this activity's onGetPoiResult and onGetPoiDetailResult.
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        //搜索结果列表
        mSpotAdapter = new ArrayLiQuerySpotAdapter(this);
        lv_ds.setAdapter(mSpotAdapter);
        lv_ds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps into the latest filtered result list, the same list the adapter
                // shows.
                PoiInfo poiInfo = mPoiInfoList.get(position);
                // Copies the POI into a history record; numbers and flags become strings by
                // concatenation, e.g. a latitude of 39.9 gives "39.9", and modTime is the current
                // epoch milliseconds as text.
                SearchHistory searchHistory = new SearchHistory();
                searchHistory.setAddress(poiInfo.address);
                searchHistory.setCity(poiInfo.city);
                searchHistory.setIsPano(poiInfo.isPano + "");
                searchHistory.setLatitude(poiInfo.location.latitude + "");
                searchHistory.setLongitude(poiInfo.location.longitude + "");
                searchHistory.setModTime(System.currentTimeMillis() + "");
                searchHistory.setName(poiInfo.name);
                searchHistory.setPhoneNum(poiInfo.phoneNum);
                searchHistory.setUid(poiInfo.uid);
                searchHistory.setPostCode(poiInfo.postCode);
                // Name is the key: if a record with this name exists it is updated, otherwise a
                // new one is inserted.
                if (mDataHelper.getByName(poiInfo.name) != null) {
                    mDataHelper.update(searchHistory);
                } else {
                    mDataHelper.insert(searchHistory);
                }
                Intent intent = new Intent(QuerySpotActivity.this, MyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("poi", searchHistory);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();

            }
        });
    }

    /**
     * 检索
     */
    @OnClick(R.id.tv_search)
    public void search() {
        lv_history.setVisibility(View.GONE);
        lv_ds.setVisibility(View.VISIBLE);
        // Same search as the text watcher, using the current box text and Tuitui.mCity; it also
        // hides the soft keyboard afterwards.
        mPoiSearch.searchInCity(new PoiCitySearchOption().keyword(et_search_content.getText().toString()).city(Tuitui.mCity));
        imm.hideSoftInputFromWindow(
                et_search_content.getWindowToken(), 0);
    }

    public static final int REQ_CHANGE_LOC = 1;
    public static final int REQ_CANCEL_REQ = 2;
    List<LatLng> llList = new ArrayList<>();

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A new list is built for each answer, so positions in lv_ds always refer to the latest
        // response.
        mPoiInfoList = new ArrayList<>();
        if (poiResult != null
                && poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            for (PoiInfo poi : poiResult.getAllPoi()) {
                // Bus and subway lines are skipped; the places after them are kept.
                if (poi.type == PoiInfo.POITYPE.BUS_LINE
                        || poi.type == PoiInfo.POITYPE.SUBWAY_LINE) {
                    continue;
                } else {
                    mPoiInfoList.add(poi);
                }
            }
            mSpotAdapter.setList(mPoiInfoList);
        } else {
            // A null result or any error code empties the list and shows a toast.
            mSpotAdapter.setList(mPoiInfoList);
            T.l(QuerySpotActivity.this, "没有检索到结果");
        }
    }


    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        //获取Place详情页检索结果
    }

    @OnClick(R.id.iv_title_left)
    public void back() {
        // Delegates to the activity's back handling.
        onBackPressed();
    }


}
