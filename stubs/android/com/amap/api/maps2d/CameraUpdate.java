/*
 * Stand-in for Amap maps2d's CameraUpdate: a camera change made by CameraUpdateFactory and
 * applied by AMap.moveCamera or animateCamera.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

public final class CameraUpdate {

    private final CameraPosition position;
    private final LatLng target;
    private final float zoom;

    private CameraUpdate(CameraPosition position, LatLng target, float zoom) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
    }

    static CameraUpdate to(CameraPosition position) {
        return new CameraUpdate(position, null, 0);
    }

    static CameraUpdate to(LatLng target, float zoom) {
        return new CameraUpdate(null, target, zoom);
    }

    /**
     * @return the camera after this update is applied to the current one
     */
    CameraPosition applyTo(CameraPosition current) {
        if (position != null) {
            return position;
        }
        return new CameraPosition(target, zoom, current.tilt, current.bearing);
    }
}
