/** Stand-in for the Baidu map SDK's LatLngBounds: only its Builder is created, and never used. */
package com.baidu.mapapi.model;

public class LatLngBounds {

    public static class Builder {
    }
}
