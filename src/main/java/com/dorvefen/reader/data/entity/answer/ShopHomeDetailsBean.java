/*
 * Gson-mapped shop home page. It has the same text fields as ShopDetailBean, plus an int
 * collection flag. Its picture list uses the key "shop_images" rather than "show_images", so the
 * two classes cannot parse each other's JSON in full.
 */
package com.dorvefen.reader.data.entity.answer;

import java.util.List;

/**
 * A shop's home page; is_coll is 1 when the user collected it and shop_images holds picture URLs.
 */
public class ShopHomeDetailsBean {

    private String address;
    private String begin_business_time;
    private String desc;
    private String end_business_time;
    private String id;
    /**
     * An int, unlike the text fields. A response without the key leaves 0, which reads as not
     * collected.
     */
    private int is_coll;
    /**
     * Latitude and longitude stay text. They need Double.parseDouble before any distance or map
     * use, and that call fails on null.
     */
    private String latitude;
    private String longitude;
    /**
     * Kept as text so leading zeros and a leading "+" survive.
     */
    private String mobile;
    private String name;
    /**
     * Read from "shop_images". If the server sends "show_images" instead, this stays null.
     */
    private List<String> shop_images;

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

    public int getIs_coll() {
        return is_coll;
    }

    public void setIs_coll(int is_coll) {
        this.is_coll = is_coll;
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

    public List<String> getShop_images() {
        return shop_images;
    }

    public void setShop_images(List<String> shop_images) {
        this.shop_images = shop_images;
    }
}
