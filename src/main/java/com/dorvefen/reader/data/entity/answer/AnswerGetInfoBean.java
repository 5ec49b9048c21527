/*
 * Holds one shop application record as plain mutable state. Each field is a private String, or a
 * list, with a getter that returns it as is and a setter that overwrites it, with no checks,
 * conversion or defaults. Nothing in code ties fields together, so a key and its "_show" partner,
 * or images and show_images, can disagree if set separately. A caller that changes one must change
 * the other. Unset fields stay null.
 */
package com.dorvefen.reader.data.entity.answer;

import java.util.List;

/**
 * Shop application details as saved on the server. Each image key has a matching "_show" field
 * with the URL to display; show_images holds the display URLs of the comma-separated images keys.
 */
public class AnswerGetInfoBean {

    /**
     * address, door_number and the three *_name fields are separate strings, so any full address
     * line has to be built by the caller, checking each part for null first.
     */
    private String address;
    private String area_name;
    /**
     * Opening and closing times are kept as text in whatever form was set; nothing here parses or
     * orders them, so a begin time later than the end time is accepted as is.
     */
    private String begin_business_time;
    /**
     * business_licence and business_licence_1 are two independent keys, each paired only by name
     * with its own _show field.
     */
    private String business_licence;
    private String business_licence_1;
    private String business_licence_1_show;
    private String business_licence_show;
    /**
     * The three card_image_* keys and their _show URLs follow the same pairing; setting a key does
     * not update the matching _show field.
     */
    private String card_image_front;
    private String card_image_front_show;
    private String card_image_hand;
    private String card_image_hand_show;
    private String card_image_opposite;
    private String card_image_opposite_show;
    /**
     * cat_id and cat_name are stored apart; setting one leaves the other unchanged.
     */
    private String cat_id;
    private String cat_name;
    private String city_name;
    private String desc;
    private String door_number;
    private String end_business_time;
    /**
     * Keys are comma-separated in one string; for example "k1,k2".split(",") gives two keys.
     * Calling split on a null value throws NullPointerException, so check for null first.
     */
    private String images;
    /**
     * Coordinates are text: Double.parseDouble turns "30.5" into 30.5 but throws
     * NumberFormatException on non-numeric text and NullPointerException on null.
     */
    private String latitude;
    private String logo;
    private String logo_show;
    private String longitude;
    private String mobile;
    private String name;
    private String province_name;
    private String realname;
    /**
     * A list rather than a comma string, unlike images, so nothing in this class ties its size to
     * the number of keys in images.
     */
    private List<String> show_images;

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

    public String getBegin_business_time() {
        return begin_business_time;
    }

    public void setBegin_business_time(String begin_business_time) {
        this.begin_business_time = begin_business_time;
    }

    public String getBusiness_licence() {
        return business_licence;
    }

    public void setBusiness_licence(String business_licence) {
        this.business_licence = business_licence;
    }

    public String getBusiness_licence_1() {
        return business_licence_1;
    }

    public void setBusiness_licence_1(String business_licence_1) {
        this.business_licence_1 = business_licence_1;
    }

    public String getBusiness_licence_1_show() {
        return business_licence_1_show;
    }

    public void setBusiness_licence_1_show(String business_licence_1_show) {
        this.business_licence_1_show = business_licence_1_show;
    }

    public String getBusiness_licence_show() {
        return business_licence_show;
    }

    public void setBusiness_licence_show(String business_licence_show) {
        this.business_licence_show = business_licence_show;
    }

    public String getCard_image_front() {
        return card_image_front;
    }

    public void setCard_image_front(String card_image_front) {
        this.card_image_front = card_image_front;
    }

    public String getCard_image_front_show() {
        return card_image_front_show;
    }

    public void setCard_image_front_show(String card_image_front_show) {
        this.card_image_front_show = card_image_front_show;
    }

    public String getCard_image_hand() {
        return card_image_hand;
    }

    public void setCard_image_hand(String card_image_hand) {
        this.card_image_hand = card_image_hand;
    }

    public String getCard_image_hand_show() {
        return card_image_hand_show;
    }

    public void setCard_image_hand_show(String card_image_hand_show) {
        this.card_image_hand_show = card_image_hand_show;
    }

    public String getCard_image_opposite() {
        return card_image_opposite;
    }

    public void setCard_image_opposite(String card_image_opposite) {
        this.card_image_opposite = card_image_opposite;
    }

    public String getCard_image_opposite_show() {
        return card_image_opposite_show;
    }

    public void setCard_image_opposite_show(String card_image_opposite_show) {
        this.card_image_opposite_show = card_image_opposite_show;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDoor_number() {
        return door_number;
    }

    public void setDoor_number(String door_number) {
        this.door_number = door_number;
    }

    public String getEnd_business_time() {
        return end_business_time;
    }

    public void setEnd_business_time(String end_business_time) {
        this.end_business_time = end_business_time;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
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

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public List<String> getShow_images() {
        // Returns the stored list itself, not a copy, so adding or removing items through the
        // result changes this bean.
        return show_images;
    }

    public void setShow_images(List<String> show_images) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up here.
        this.show_images = show_images;
    }
}
