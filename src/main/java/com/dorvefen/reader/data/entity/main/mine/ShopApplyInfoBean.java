/*
 * Holds a submitted shop application as sixteen text values: contact, shop name and category, an
 * address split into parts, and image URLs for the shop, identity and lincense. Most fields have a
 * getter and a setter; shop_name and house_number have only getters, so their values come only
 * from how the object is filled.
 */
package com.dorvefen.reader.data.entity.main.mine;

/**
 * The shop application as submitted: contact, category, address parts and image URLs.
 */
public class ShopApplyInfoBean {

    private String name;
    private String mobile;
    private String cat_name;
    /**
     * The address arrives in parts and nothing here joins them; a screen that shows one line must
     * join province_name, city_name, area_name and address itself and check each for null first,
     * since string concatenation turns a null into the text "null".
     */
    private String province_name;
    private String city_name;
    private String area_name;
    private String address;
    /**
     * Images come in numbered fields rather than lists: two shop images, three identity images and
     * two lincense images, each read through its own getter.
     */
    private String shop_img_1;
    private String shop_img_2;
    private String id_img_1;
    private String id_img_2;
    private String id_img_3;
    private String lincense_1;
    private String lincense_2;
    private String shop_name;
    private String house_number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShop_img_1() {
        return shop_img_1;
    }

    public void setShop_img_1(String shop_img_1) {
        this.shop_img_1 = shop_img_1;
    }

    public String getShop_img_2() {
        return shop_img_2;
    }

    public void setShop_img_2(String shop_img_2) {
        this.shop_img_2 = shop_img_2;
    }

    public String getId_img_1() {
        return id_img_1;
    }

    public void setId_img_1(String id_img_1) {
        this.id_img_1 = id_img_1;
    }

    public String getId_img_2() {
        return id_img_2;
    }

    public void setId_img_2(String id_img_2) {
        this.id_img_2 = id_img_2;
    }

    public String getId_img_3() {
        return id_img_3;
    }

    public void setId_img_3(String id_img_3) {
        this.id_img_3 = id_img_3;
    }

    public String getLincense_1() {
        return lincense_1;
    }

    public void setLincense_1(String lincense_1) {
        this.lincense_1 = lincense_1;
    }

    public String getLincense_2() {
        return lincense_2;
    }

    public void setLincense_2(String lincense_2) {
        this.lincense_2 = lincense_2;
    }

    /**
     * There is no setter for this field or for house_number, so code that builds this object by
     * hand cannot fill them.
     */
    public String getShop_name() {
        return shop_name;
    }

    public String getHouse_number() {
        return house_number;
    }
}
