/** Stand-in for the Baidu search SDK's ReverseGeoCodeOption: a chainable request that keeps nothing. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    public ReverseGeoCodeOption location(LatLng location) {
        return this;
    }
}
