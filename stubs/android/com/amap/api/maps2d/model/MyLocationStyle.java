/*
 * Stand-in for Amap maps2d's MyLocationStyle: how the map shows the user's position; each setter
 * returns the style.
 */
package com.amap.api.maps2d.model;

public class MyLocationStyle {

    private long interval = 2000;
    private int myLocationType;
    private boolean showMyLocation = true;

    public MyLocationStyle() {
    }

    /**
     * Stored only: the stand-in position is fixed, so it is reported once.
     */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    /**
     * Stored only.
     */
    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    /**
     * @param showMyLocation false: the position dot is not drawn
     */
    public MyLocationStyle showMyLocation(boolean showMyLocation) {
        this.showMyLocation = showMyLocation;
        return this;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }
}
