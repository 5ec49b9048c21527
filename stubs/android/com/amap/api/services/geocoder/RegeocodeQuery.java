/*
 * Stand-in for Amap search's RegeocodeQuery: a point to find the address of.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;
    /**
     * This stub has no getters for radius or type, unlike Amap's RegeocodeQuery.
     */
    private final float radius;
    private final String latLonType;

    /**
     * @param radius     metres around the point to look in
     * @param latLonType coordinate system of the point, e.g. GeocodeSearch.AMAP
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
