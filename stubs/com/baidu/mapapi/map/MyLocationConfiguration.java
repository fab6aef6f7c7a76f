/* Stand-in for the Baidu map SDK's MyLocationConfiguration: how the map would show the device's own location (taken without being kept). */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }

    public MyLocationConfiguration(LocationMode locationMode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
