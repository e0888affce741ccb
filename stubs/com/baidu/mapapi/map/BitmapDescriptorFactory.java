/**
 * Stand-in for the Baidu map SDK's BitmapDescriptorFactory: fromResource needs no Context and
 * loads nothing, so it works in field initialisers.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor();
    }
}
