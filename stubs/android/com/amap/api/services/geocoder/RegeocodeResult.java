/*
 * Stand-in for Amap search's RegeocodeResult: the answer to a reverse-geocoding query.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    private final RegeocodeQuery regeocodeQuery;

    /**
     * No RegeocodeAddress is kept, unlike Amap's getRegeocodeAddress.
     */
    RegeocodeResult(RegeocodeQuery regeocodeQuery) {
        this.regeocodeQuery = regeocodeQuery;
    }

    /**
     * @return the query this result answers
     */
    public RegeocodeQuery getRegeocodeQuery() {
        return regeocodeQuery;
    }
}
