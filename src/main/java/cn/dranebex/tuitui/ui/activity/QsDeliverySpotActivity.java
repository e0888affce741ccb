/*
 * Lets the user pick a delivery spot on a Baidu map and hands it back to the caller as a name plus
 * latitude and longitude strings. It starts from the location stored in Tuitui, runs a nearby POI
 * search keyed on the stored address, and fills a list whose item clicks set the current
 * coordinates and move the marker there. Tapping a POI on the map instead switches to a
 * single-address panel and reverse-geocodes that point for a detail line. Tapping the search box
 * opens ImportSpotActivity, whose result is kept in the spot fields. cmf returns the map pick
 * while isSelectFromMap is set, otherwise the chosen list item, otherwise the searched spot.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.map.GpsLocationManager;
import cn.dranebex.tuitui.model.SearchHistory;
import cn.dranebex.tuitui.ui.adapter.ArrayLiDsAdapter;
import cn.dranebex.tuitui.util.T;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

public class QsDeliverySpotActivity extends BaseActivity implements OnGetPoiSearchResultListener {
    /**
     * The current chosen point. initView seeds it from Tuitui, then list clicks and map POI taps
     * overwrite it. It is read by move, initOverlay and the map branch of cmf.
     */
    private double mLatitude;
    private double mLongitude;

    private String mName;
    public static final int REQ_CHANGE_LOC = 1;
    public static final int REQ_CANCEL_REQ = 2;


    @InjectView(R.id.bmapView)
    MapView bmapView;

    /**
     * Centre used by the nearby search in initData; initOverlay later reassigns it to the marker
     * position.
     */
    private LatLng cenpt;
    private BaiduMap mBaiduMap;
    @InjectView(R.id.et_search_content)
    EditText et_search_content;
    @InjectView(R.id.lv_ds)
    ListView lv_ds;
    private ArrayLiDsAdapter mDsAdapter;
    private PoiSearch mPoiSearch;

    @InjectView(R.id.rl_address)
    RelativeLayout rl_address;
    @InjectView(R.id.tv_address)
    TextView tv_address;
    @InjectView(R.id.tv_address_detail)
    TextView tv_address_detail;
    @InjectView(R.id.rl_map_layout)
    RelativeLayout rl_map_layout;
    private String addressName;
    private boolean isFirstLoc = true;
    /**
     * Set to true by a map POI tap and to false on any return from ImportSpotActivity; it selects
     * the branch cmf takes.
     */
    private boolean isSelectFromMap = false;

    @Override
    protected int getContentView() {
        // Initialises the Baidu map SDK with the application context, which the SDK needs before a
        // MapView is used.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_delivery_spot;
    }

    @Override
    protected void initView() {
        resizeMapView();
        mBaiduMap = bmapView.getMap();
        // The chosen point and the map centre both start from the shared location held on Tuitui.
        cenpt = new LatLng(Tuitui.mLatitude, Tuitui.mLongitude);
        mLongitude = Tuitui.mLongitude;
        mLatitude = Tuitui.mLatitude;
        mName = Tuitui.mAdd;
        // Centring and zooming are applied as two separate status updates, with the zoom set to
        // level 14.
        MapStatusUpdate u1 = MapStatusUpdateFactory.newLatLng(cenpt);
        mBaiduMap.setMapStatus(u1);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        bmapView.removeViewAt(1);
        bmapView.showZoomControls(false);
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.setMyLocationEnabled(true);
        GpsLocationManager.getInstance().requestLocation();
    }

    @Override
    protected void initData() {
        // mSearch and listener are field initialisers, so both already exist when initData runs.
        mSearch.setOnGetGeoCodeResultListener(listener);
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        mDsAdapter = new ArrayLiDsAdapter(this);
        mDsAdapter.setOnItemClickListener(new ArrayLiDsAdapter.OnMyItemClickListener() {

            @Override
            public void OnItemClickListener(int position) {
                // The position indexes mPoiInfoList, which onGetPoiResult clears and refills. cmf
                // reads this position when no map pick is active.
                mChoosePosition = position;
                PoiInfo poiInfo = mPoiInfoList.get(position);
                mLatitude = poiInfo.location.latitude;
                mLongitude = poiInfo.location.longitude;
                mName = poiInfo.name;
                move();
            }
        });
        lv_ds.setAdapter(mDsAdapter);
        // Searches within 2000 m of cenpt, keyed on the stored address, and asks for the first
        // page of at most 10 results. The results arrive later in onGetPoiResult.
        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                .keyword(Tuitui.mAdd)
                .location(cenpt)
                .radius(2000)
                .pageCapacity(10)
                .pageNum(0));
        // Draws the starting marker at the seeded coordinates.
        initOverlay();

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Map mode hides the list and shows the address panel. The POI name is kept in
                // addressName, which is what cmf returns in this mode.
                changeLayout(true);
                addressName = mapPoi.getName();
                LatLng latLng = mapPoi.getPosition();
                mLatitude = latLng.latitude;
                mLongitude = latLng.longitude;
                // Reverse geocoding answers asynchronously; onGetReverseGeoCodeResult fills the
                // detail line when the result arrives.
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
                et_search_content.setText(addressName);
                et_search_content.setSelection(addressName.length());
                tv_address.setText(addressName);
                initOverlay();
                return false;
            }

            @Override
            public void onMapClick(LatLng latLng) {

            }


        });


    }

    /**
     * Sets the map container to half the screen height, for example 960 px on a 1920 px display.
     * The cast assumes rl_map_layout sits inside a LinearLayout.
     */
    private void resizeMapView() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_map_layout.getLayoutParams();
        params.height = (int) (screenHeight * 0.5);
        rl_map_layout.setLayoutParams(params);
    }

    /**
     * Switches between the POI list and the single-address panel and records which mode cmf should
     * read.
     */
    private void changeLayout(boolean fromMap) {

        if (fromMap) {
            lv_ds.setVisibility(View.GONE);
            rl_address.setVisibility(View.VISIBLE);
            isSelectFromMap = true;
        } else {
            lv_ds.setVisibility(View.VISIBLE);
            rl_address.setVisibility(View.GONE);
            isSelectFromMap = false;
        }

    }

    GeoCoder mSearch = GeoCoder.newInstance();
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        // 反地理编码查询结果回调函数
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Only a non-null result with NO_ERROR updates the detail text. Otherwise a toast is
            // shown and the earlier detail text stays.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {

                tv_address_detail.setText(result.getAddress());
            } else {
                Toast.makeText(QsDeliverySpotActivity.this.getApplicationContext(), "抱歉，未能找到结果", Toast.LENGTH_LONG)
                        .show();
            }

        }

        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {

            }
            Toast.makeText(
                    QsDeliverySpotActivity.this.getApplicationContext(),
                    result.getLocation() + "LLL", Toast.LENGTH_SHORT)
                    .show();
        }
    };


    /**
     * Clears every overlay, then adds a single marker at the given point.
     */
    public void popWin(LatLng point) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_loc_me);
        OverlayOptions option = new MarkerOptions().position(point)
                .icon(bitmap);
        mBaiduMap.clear();
        mBaiduMap.addOverlay(option);
    }


    @OnClick(R.id.iv_move)
    public void move() {

        initOverlay();
        LatLng ll = new LatLng(mLatitude, mLongitude);
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLng(ll);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        mBaiduMap.animateMapStatus(u);
    }

    @Override
    protected void onPause() {
        // Forwards the activity lifecycle to the MapView, as the Baidu map view expects.
        bmapView.onPause();
        super.onPause();


    }

    @Override
    protected void onResume() {
        bmapView.onResume();
        super.onResume();

    }

    /**
     * The marker icon is loaded once per activity instance and reused by every initOverlay call.
     */
    private BitmapDescriptor bdA = BitmapDescriptorFactory
            .fromResource(R.drawable.ic_loc_me);

    public void initOverlay() {
        // clear() removes all overlays first, so at most one marker stays on the map after each
        // call.
        mBaiduMap.clear();
        // 定义Maker坐标点
        cenpt = new LatLng(mLatitude, mLongitude);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions ooA = new MarkerOptions().position(cenpt).icon(bdA)
                .zIndex(5);
        Marker marker = (Marker) (mBaiduMap.addOverlay(ooA));
        bmapView.refreshDrawableState();
    }

    /**
     * The spot picked through ImportSpotActivity. spot stays null until a result with data
     * arrives, and cmf uses that null to tell whether a searched pick exists.
     */
    Double spotLatitude;
    Double spotLongitude;
    String spot;

    @OnClick(R.id.et_search_content)
    public void search() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(et_search_content.getWindowToken(), 0);
        // With input type TYPE_NULL the field no longer opens the keyboard on later taps; its text
        // is only set from code.
        et_search_content.setInputType(InputType.TYPE_NULL);
        // Request code 1 is sent. onActivityResult checks neither the request code nor the result
        // code, only whether data is non-null.
        startActivityForResult(new Intent(this, ImportSpotActivity.class), 1);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return from the search screen, with or without data, switches back to list mode
        // and clears the map-pick flag.
        changeLayout(false);
        if (data != null) {
            // The "poi" extra is cast to SearchHistory. Its latitude and longitude strings must
            // parse as doubles, or parseDouble throws.
            SearchHistory searchHistory = (SearchHistory) data.getExtras().get("poi");
            spotLatitude = Double.parseDouble(searchHistory.latitude);
            spotLongitude = Double.parseDouble(searchHistory.longitude);
            spot = searchHistory.name;
            et_search_content.setText(spot);

        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {

    }

    /**
     * Filled only by onGetPoiResult; list click positions index into it.
     */
    private List<PoiInfo> mPoiInfoList = new ArrayList<>();

    public boolean isLoatSelf = false;

    @Override
    public void onGetPoiResult(PoiResult result) {
        // The list is cleared before the error check, so after a failed search it is empty.
        mPoiInfoList.clear();

        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            T.l(this, "没有检索到结果");
            return;
        }

        // 遇到公交或地铁线路即停止收集
        for (PoiInfo poi : result.getAllPoi()) {
            // The loop breaks rather than skips, so every result after the first line entry is
            // dropped. For example, the types [place, bus line, place] keep only the first entry.
            if (poi.type == PoiInfo.POITYPE.BUS_LINE || poi.type == PoiInfo.POITYPE.SUBWAY_LINE) {
                break;
            }
            mPoiInfoList.add(poi);
        }
        mDsAdapter.setList(mPoiInfoList);
    }

    @OnClick(R.id.iv_title_left)
    public void back() {
        onBackPressed();
    }

    /**
     * -1 means no list item has been chosen yet.
     */
    private int mChoosePosition = -1;

    /**
     * The Intent only carries extras to setResult and is never started. Coordinates are turned
     * into strings by concatenation, for example 31.2 becomes "31.2".
     */
    @OnClick(R.id.tv_title_right)
    public void cmf() {
        Intent intent = new Intent(this, MyActivity.class);
        if (isSelectFromMap) {
            intent.putExtra("name", addressName);
            intent.putExtra("lat", "" + mLatitude);
            intent.putExtra("long", "" + mLongitude);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // A list choice wins over a searched spot when map mode is off. With neither one set,
            // only a toast is shown.
            if (mChoosePosition != -1) {
                PoiInfo poiInfo = mPoiInfoList.get(mChoosePosition);
                intent.putExtra("name", poiInfo.name);
                intent.putExtra("lat", "" + poiInfo.location.latitude);
                intent.putExtra("long", "" + poiInfo.location.longitude);
                setResult(RESULT_OK, intent);
                finish();
            } else if (spot == null) {
                // Nothing chosen yet: the screen stays open.
                T.s(this, "请选择地址");
            } else {
                intent.putExtra("name", spot);
                Log.i("addressName", "" + spot);
                intent.putExtra("lat", "" + spotLatitude);
                Log.i("addressName", "" + spotLatitude);
                intent.putExtra("long", "" + spotLongitude);
                Log.i("addressName", "" + spotLongitude);
                setResult(RESULT_OK, intent);
                finish();
            }

        }
    }

    @Override
    protected void onDestroy() {
        // The location layer is switched off and the MapView destroyed before the references are
        // nulled.
        mBaiduMap.setMyLocationEnabled(false);
        bmapView.onDestroy();
        bmapView = null;
        mBaiduMap = null;
        super.onDestroy();
    }
}
