/* Stand-in for the Baidu map SDK's MapView: a plain View holding one BaiduMap; draws no map. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing to pause: the stand-in draws no map. */
    public void onPause() {
    }

    /** Nothing to resume: the stand-in draws no map. */
    public void onResume() {
    }

    /** Nothing to release: the stand-in draws no map. */
    public void onDestroy() {
    }
}
