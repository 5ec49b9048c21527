/*
 * Stand-in for Amap maps2d's CameraPosition: where the map looks (its centre) and how far it is
 * zoomed in.
 */
package com.amap.api.maps2d.model;

public class CameraPosition {

    /** The point at the centre of the map. */
    public final LatLng target;
    public final float zoom;
    /** Degrees; stored only, the stand-in map draws flat. */
    public final float tilt;
    /** Degrees; stored only, the stand-in map always faces north. */
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
