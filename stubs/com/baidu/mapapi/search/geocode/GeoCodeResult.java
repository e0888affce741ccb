/** Stand-in for the Baidu search SDK's GeoCodeResult: never produced, as the app runs no forward geocoding. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    private LatLng mLocation;

    public LatLng getLocation() {
        return mLocation;
    }
}
