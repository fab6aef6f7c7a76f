/* Stand-in for the Baidu map SDK's BitmapDescriptor: an icon decoded from a bitmap resource; the stand-in draws no map, so it keeps nothing. */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
