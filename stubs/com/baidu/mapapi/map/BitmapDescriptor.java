/** Stand-in for the Baidu map SDK's BitmapDescriptor: an opaque marker icon. */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
