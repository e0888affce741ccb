/** Stand-in for the Baidu map SDK's BaiduMap: accepts every call and shows nothing; no map clicks ever happen. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public void setMapStatus(MapStatusUpdate update) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    public void setMapType(int type) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void clear() {
    }

    /** A MarkerOptions gives a Marker, as the callers cast it. */
    public Overlay addOverlay(OverlayOptions options) {
        return options instanceof MarkerOptions ? new Marker() : new Overlay();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }
}
