/** Stand-in for the Baidu map SDK's MapPoi, a tapped map POI; the stand-in map never reports taps. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapPoi {
    private String mName;
    private LatLng mPosition;

    public String getName() {
        return mName;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
