/*
 * Stand-in for the Amap location SDK's AMapLocation: no location service here; it carries the
 * stand-in client's fixed position, always with error code 0.
 */
package com.amap.api.location;

/**
 * Carries a fixed position and its address parts; unlike Amap's class it does not extend
 * android.location.Location, and its error code is always 0.
 */
public class AMapLocation {

    private final double latitude;
    private final double longitude;
    private final String address;
    private final String province;
    private final String city;
    private final String district;
    private final String poiName;

    AMapLocation(double latitude, double longitude, String address, String province, String city,
                 String district, String poiName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.province = province;
        this.city = city;
        this.district = district;
        this.poiName = poiName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getPoiName() {
        return poiName;
    }

    /**
     * @return 0, meaning success
     */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }
}
