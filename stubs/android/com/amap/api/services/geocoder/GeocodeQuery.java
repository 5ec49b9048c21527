/*
 * Stand-in for Amap search's GeocodeQuery: an address to find the coordinates of.
 */
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    private final String locationName;
    private final String city;

    /**
     * @param locationName the address, e.g. 浙江省杭州市拱墅区
     * @param city         city or district to search in ("" or null for anywhere)
     */
    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }
}
