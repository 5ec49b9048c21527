/*
 * Gson-mapped shop profile. Every scalar is text as the server sent it, including the coordinates
 * and the business hours. Picture URLs arrive in a list under the key "show_images", and each
 * missing key leaves its field null.
 */
package com.dorvefen.reader.data.entity.answer;

import java.util.List;

/**
 * A shop of the answer section (not the take-out shop of main.home); show_images holds picture URLs.
 */
public class ShopDetailBean {

    private String address;
    /**
     * The opening and closing times are kept as opaque text. Nothing here parses or checks their
     * format or their order.
     */
    private String begin_business_time;
    private String desc;
    private String end_business_time;
    private String id;
    /**
     * Latitude and longitude are text. Double.parseDouble converts them, and it throws
     * NullPointerException on a missing key and NumberFormatException on malformed text.
     */
    private String latitude;
    private String longitude;
    /**
     * Kept as text so leading zeros and a leading "+" survive.
     */
    private String mobile;
    private String name;
    /**
     * Null rather than an empty list when the key is absent.
     */
    private List<String> show_images;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBegin_business_time() {
        return begin_business_time;
    }

    public void setBegin_business_time(String begin_business_time) {
        this.begin_business_time = begin_business_time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEnd_business_time() {
        return end_business_time;
    }

    public void setEnd_business_time(String end_business_time) {
        this.end_business_time = end_business_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getShow_images() {
        return show_images;
    }

    public void setShow_images(List<String> show_images) {
        this.show_images = show_images;
    }
}
