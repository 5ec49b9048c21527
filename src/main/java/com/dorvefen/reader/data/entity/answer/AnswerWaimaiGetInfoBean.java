/*
 * Holds one take-out shop application record as plain mutable state: private fields with getters
 * that return them as is and setters that overwrite them, without checks or conversion. Keys and
 * their "_show" URLs are separate fields, so setting one never updates the other. Unset fields are
 * null.
 */
package com.dorvefen.reader.data.entity.answer;

import java.util.List;

/**
 * Take-out shop application details as saved on the server. Each image key has a matching
 * "_show" field with the URL to display; images_show holds the display URLs of images.
 */
public class AnswerWaimaiGetInfoBean {

    /**
     * Address parts are kept apart, so a full address must be joined by the caller, skipping null
     * parts.
     */
    private String address;
    private String area_name;
    private String city_name;
    /**
     * contact_name and phone are free text, and nothing here checks the phone's format or length.
     */
    private String contact_name;
    /**
     * Each id_img_N key pairs by number with id_img_N_show. For example, a new id_img_2 needs a
     * matching id_img_2_show set as well, or the shown image stays the old one.
     */
    private String id_img_1;
    private String id_img_1_show;
    private String id_img_2;
    private String id_img_2_show;
    private String id_img_3;
    private String id_img_3_show;
    /**
     * A single comma-separated key string, while images_show is a list. "k1,k2,k3".split(",")
     * gives three keys, and split on null throws NullPointerException.
     */
    private String images;
    /**
     * The getter returns this same list, not a copy, so edits through it change the bean.
     */
    private List<String> images_show;
    /**
     * Latitude and longitude are text. Double.parseDouble converts them but throws on null or
     * non-numeric values, so parse defensively before using them as coordinates.
     */
    private String latitude;
    /**
     * lincense_1 and lincense_2 follow the same key and _show pairing as the id images.
     */
    private String lincense_1;
    private String lincense_1_show;
    private String lincense_2;
    private String lincense_2_show;
    /**
     * logo and logo_show are paired the same way.
     */
    private String logo;
    private String logo_show;
    private String longitude;
    private String name;
    private String phone;
    private String province_name;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getId_img_1() {
        return id_img_1;
    }

    public void setId_img_1(String id_img_1) {
        this.id_img_1 = id_img_1;
    }

    public String getId_img_1_show() {
        return id_img_1_show;
    }

    public void setId_img_1_show(String id_img_1_show) {
        this.id_img_1_show = id_img_1_show;
    }

    public String getId_img_2() {
        return id_img_2;
    }

    public void setId_img_2(String id_img_2) {
        this.id_img_2 = id_img_2;
    }

    public String getId_img_2_show() {
        return id_img_2_show;
    }

    public void setId_img_2_show(String id_img_2_show) {
        this.id_img_2_show = id_img_2_show;
    }

    public String getId_img_3() {
        return id_img_3;
    }

    public void setId_img_3(String id_img_3) {
        this.id_img_3 = id_img_3;
    }

    public String getId_img_3_show() {
        return id_img_3_show;
    }

    public void setId_img_3_show(String id_img_3_show) {
        this.id_img_3_show = id_img_3_show;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public List<String> getImages_show() {
        return images_show;
    }

    public void setImages_show(List<String> images_show) {
        // Stores the caller's list reference, so the caller's later edits to it appear here.
        this.images_show = images_show;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLincense_1() {
        return lincense_1;
    }

    public void setLincense_1(String lincense_1) {
        this.lincense_1 = lincense_1;
    }

    public String getLincense_1_show() {
        return lincense_1_show;
    }

    public void setLincense_1_show(String lincense_1_show) {
        this.lincense_1_show = lincense_1_show;
    }

    public String getLincense_2() {
        return lincense_2;
    }

    public void setLincense_2(String lincense_2) {
        this.lincense_2 = lincense_2;
    }

    public String getLincense_2_show() {
        return lincense_2_show;
    }

    public void setLincense_2_show(String lincense_2_show) {
        this.lincense_2_show = lincense_2_show;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo_show() {
        return logo_show;
    }

    public void setLogo_show(String logo_show) {
        this.logo_show = logo_show;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }
}
