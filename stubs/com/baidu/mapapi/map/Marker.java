/** Stand-in for the Baidu map SDK's Marker: the Overlay made from MarkerOptions. */
package com.baidu.mapapi.map;

public class Marker extends Overlay {
}
