/* Stand-in for the Baidu map SDK's BitmapDescriptorFactory: decodes an icon from a bitmap resource. */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.SDKInitializer;

public class BitmapDescriptorFactory {

    /** Decodes the resource with the context kept by SDKInitializer.initialize; fails for id 0 or a resource that is no bitmap. */
    public static BitmapDescriptor fromResource(int resId) {
        if (resId == 0) {
            throw new IllegalArgumentException("no resource id (0) for a BitmapDescriptor");
        }
        if (SDKInitializer.getContext() == null) {
            throw new IllegalStateException("SDKInitializer.initialize(Context) has not been called");
        }
        Bitmap bitmap = BitmapFactory.decodeResource(SDKInitializer.getContext().getResources(), resId);
        if (bitmap == null) {
            throw new IllegalArgumentException("resource 0x" + Integer.toHexString(resId) + " is not a bitmap");
        }
        return new BitmapDescriptor();
    }
}
