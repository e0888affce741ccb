/** Stand-in for the Baidu search SDK's OnGetPoiSearchResultListener, with the two methods the app overrides. */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);
}
