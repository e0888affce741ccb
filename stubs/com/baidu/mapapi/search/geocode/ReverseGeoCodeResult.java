/** Stand-in for the Baidu search SDK's ReverseGeoCodeResult: the stand-in never finds an address. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private String mAddress;

    public String getAddress() {
        return mAddress;
    }
}
