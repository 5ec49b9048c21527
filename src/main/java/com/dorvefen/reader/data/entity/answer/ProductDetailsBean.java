/*
 * Gson-mapped model of one product's details. Gson matches JSON keys to the field names below and
 * ignores the accessors, so renaming a field changes which key it reads. Prices, id and status all
 * stay text as sent, and any missing key leaves its field null.
 */
package com.dorvefen.reader.data.entity.answer;

import java.util.List;

/**
 * A product. logo is the stored image key and logo_show its URL; images_show holds the picture URLs.
 * status is the listing state as text (1 off the shelf, 2 on the shelf).
 */
public class ProductDetailsBean {

    private String content;
    private String cost_price;
    private String id;
    /**
     * Null rather than an empty list when the key is absent.
     */
    private List<String> images_show;
    /**
     * Public, like status, so code can read or write it without the accessor. Gson maps fields
     * directly, so the access level does not change parsing.
     */
    public String logo;
    /**
     * Paired with logo but independent of it: setting one never updates the other.
     */
    private String logo_show;
    private String name;
    private String price;
    private String reason;
    /**
     * A String, not an int, so a check against "2" needs equals() rather than ==. A missing key
     * leaves it null, which matches neither state.
     */
    public String status;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getImages_show() {
        return images_show;
    }

    public void setImages_show(List<String> images_show) {
        this.images_show = images_show;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
