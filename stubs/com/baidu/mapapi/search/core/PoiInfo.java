/** Stand-in for the Baidu search SDK's PoiInfo: one found place (the stand-in searches find none). */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public String uid;
    public String phoneNum;
    public String postCode;
    public boolean isPano;
    public LatLng location;
    public POITYPE type;

    public enum POITYPE {
        BUS_LINE, SUBWAY_LINE
    }
}
