/*
 * Immutable value object: all six fields are set once by the constructor and are only read through
 * getters. Latitude and longitude stay strings here, so each receiver parses them itself. Any
 * field may be null if the sender passed null.
 */
package com.dorvefen.reader.event;

/**
 * Carries an address picked on the map back to the address and shop forms; all values are
 * strings, coordinates included.
 */
public class AddressChooseEvent {
    private String province;
    private String city;
    private String area;
    private String address;
    private String latitude;
    private String longitude;

    public AddressChooseEvent(String province, String city, String area, String address, String latitude, String longitude) {
        this.province = province;
        this.city = city;
        this.area = area;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
