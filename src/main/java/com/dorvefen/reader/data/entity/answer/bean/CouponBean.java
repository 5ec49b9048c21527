/*
 * Gson-mapped coupon. Its prices and times are text, and status is an int that defaults to 0 when
 * absent. Each key maps to the field of the same name.
 */
package com.dorvefen.reader.data.entity.answer.bean;

/**
 * A coupon. start_time and end_time are unix seconds as text; status is the coupon state.
 */
public class CouponBean {

    /**
     * coupon_id and id are two separate values, and nothing here ties one to the other.
     */
    private String coupon_id;
    private String desc;
    private String end_time;
    /**
     * full_price and reduce_price are text. Parse them before comparing, since "9" is greater than
     * "10" as a string.
     */
    private String full_price;
    private String id;
    private String name;
    private String reduce_price;
    private String shop_name;
    /**
     * Seconds: a value of "3600" is 3600000 ms for Java date APIs.
     */
    private String start_time;
    /**
     * An int, unlike the other fields. A missing key leaves 0.
     */
    private int status;
    private String user_id;
    private String ym_id;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getFull_price() {
        return full_price;
    }

    public void setFull_price(String full_price) {
        this.full_price = full_price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReduce_price() {
        return reduce_price;
    }

    public void setReduce_price(String reduce_price) {
        this.reduce_price = reduce_price;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getYm_id() {
        return ym_id;
    }

    public void setYm_id(String ym_id) {
        this.ym_id = ym_id;
    }
}
