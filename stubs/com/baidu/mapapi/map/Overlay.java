/* Stand-in for the Baidu map SDK's Overlay: common supertype of Marker and Polyline; knows the map it is on. */
package com.baidu.mapapi.map;

public abstract class Overlay {

    BaiduMap map;

    /** Removes this overlay from its map; does nothing if it is on none. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
