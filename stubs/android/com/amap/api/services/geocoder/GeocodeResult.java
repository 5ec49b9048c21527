/*
 * Stand-in for Amap search's GeocodeResult: the matches of a geocoding query.
 */
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {

    private final List<GeocodeAddress> geocodeAddressList;

    /**
     * Keeps no query, unlike Amap's GeocodeResult, which returns its GeocodeQuery.
     */
    GeocodeResult(List<GeocodeAddress> geocodeAddressList) {
        this.geocodeAddressList = geocodeAddressList;
    }

    /**
     * @return the matches, best first (empty when the address is unknown)
     */
    public List<GeocodeAddress> getGeocodeAddressList() {
        return geocodeAddressList;
    }
}
