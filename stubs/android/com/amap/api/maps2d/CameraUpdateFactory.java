/*
 * Stand-in for Amap maps2d's CameraUpdateFactory: makes camera changes.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * Centres the map on the point at this zoom level, keeping tilt and bearing.
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return CameraUpdate.to(latLng, zoom);
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return CameraUpdate.to(cameraPosition);
    }
}
