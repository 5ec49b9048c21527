/*
 * Stand-in for Amap search's PoiItem: one place found by a PoiSearch.
 */
package com.amap.api.services.core;

public class PoiItem {

    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;

    /**
     * Unlike Amap's PoiItem, this one takes and keeps no POI id.
     */
    PoiItem(LatLonPoint latLonPoint, String title, String snippet) {
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    /**
     * @return the place's name
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return the place's street address
     */
    public String getSnippet() {
        return snippet;
    }
}
