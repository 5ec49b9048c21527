/*
 * Gson-mapped product summary used as one element of ProductIndexBean's rows. Every field is text
 * and null when its key is missing.
 */
package com.dorvefen.reader.data.entity.answer.bean;

/**
 * A product in a shop's list.
 */
public class ShopInforBean {

    /**
     * Both prices are text. Parse them before any arithmetic, such as working out a margin.
     */
    private String cost_price;
    private String id;
    private String logo;
    private String name;
    private String price;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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
}
