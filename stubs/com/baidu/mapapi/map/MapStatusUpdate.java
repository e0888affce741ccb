/** Stand-in for the Baidu map SDK's MapStatusUpdate: an opaque token, since the stand-in map draws nothing. */
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
