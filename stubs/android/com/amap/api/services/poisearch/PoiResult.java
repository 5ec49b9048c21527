/*
 * Stand-in for Amap search's PoiResult: one page of places found for a query.
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {

    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;

    /**
     * No page count or suggestions are kept, unlike Amap's PoiResult, which has getPageCount.
     */
    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois) {
        this.query = query;
        this.pois = pois;
    }

    /**
     * @return the places of the requested page (empty past the last one)
     */
    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    /**
     * @return the query object this result answers
     */
    public PoiSearch.Query getQuery() {
        return query;
    }
}
