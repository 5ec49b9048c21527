/*
 * Gson-mapped task summary. Every field is text as sent and null when its key is missing, so
 * numeric checks on status, stock or the counts need parsing first.
 */
package com.dorvefen.reader.data.entity.answer.bean;

/**
 * A red packet task in a list. status is the task state as text; look_num, participants_nums and stock
 * are counts as text.
 */
public class AnswerHistory {

    private String coupon_name;
    private String id;
    /**
     * Kept as the server's text.
     */
    private String logo;
    /**
     * The counts stay text. As strings "9" sorts after "10", so parse them before sorting or
     * comparing.
     */
    private String look_num;
    private String participants_nums;
    private String reason;
    /**
     * Kept as text, and it is never rounded here.
     */
    private String reward_price;
    private String status;
    /**
     * Text like the other counts. "0" and a missing key (null) are different values.
     */
    private String stock;
    private String title;

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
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

    public String getLook_num() {
        return look_num;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public String getParticipants_nums() {
        return participants_nums;
    }

    public void setParticipants_nums(String participants_nums) {
        this.participants_nums = participants_nums;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReward_price() {
        return reward_price;
    }

    public void setReward_price(String reward_price) {
        this.reward_price = reward_price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
