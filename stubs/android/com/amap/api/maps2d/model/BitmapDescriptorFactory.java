/*
 * Stand-in for Amap maps2d's BitmapDescriptorFactory: wraps bitmaps as marker images.
 */
package com.amap.api.maps2d.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * @param bitmap may be null (for example an image that failed to decode): the marker then
     *               shows a plain pin
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
