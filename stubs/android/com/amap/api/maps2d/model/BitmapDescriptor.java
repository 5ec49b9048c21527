/*
 * Stand-in for Amap maps2d's BitmapDescriptor: the image of a marker.
 */
package com.amap.api.maps2d.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * @return the image, or null when none could be decoded (the map then draws a plain pin)
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
