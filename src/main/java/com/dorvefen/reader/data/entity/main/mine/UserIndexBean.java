/*
 * Holds one user's index data: message count, nickname, portrait, pay-password status, rider and
 * shop application status with reply text, username and three account values. Every field except
 * msg_num is a String, so balances and scores arrive as text and callers must parse them before
 * any arithmetic.
 */
package com.dorvefen.reader.data.entity.main.mine;

public class UserIndexBean {
    /**
     * The only numeric field; it stays at 0 until it is set.
     */
    private int msg_num;
    private String nickname;
    private String paypsw_status;
    private String portrait;
    /**
     * The rider and shop applications each pair a status with reply content; the statuses are
     * stored as text and nothing here checks them.
     */
    private String rider_apply_status;
    private String rider_reply_content;
    private String shop_apply_status;
    private String shop_reply_content;

    public String getRider_apply_status() {
        return rider_apply_status;
    }

    public void setRider_apply_status(String rider_apply_status) {
        this.rider_apply_status = rider_apply_status;
    }

    public String getRider_reply_content() {
        return rider_reply_content;
    }

    public void setRider_reply_content(String rider_reply_content) {
        this.rider_reply_content = rider_reply_content;
    }

    public String getShop_apply_status() {
        return shop_apply_status;
    }

    public void setShop_apply_status(String shop_apply_status) {
        this.shop_apply_status = shop_apply_status;
    }

    public String getShop_reply_content() {
        return shop_reply_content;
    }

    public void setShop_reply_content(String shop_reply_content) {
        this.shop_reply_content = shop_reply_content;
    }

    public int getMsg_num() {
        return msg_num;
    }

    public void setMsg_num(int msg_num) {
        this.msg_num = msg_num;
    }

    public String getPaypsw_status() {
        return paypsw_status;
    }

    public void setPaypsw_status(String paypsw_status) {
        this.paypsw_status = paypsw_status;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returned as stored text, with no parsing, formatting or rounding.
     */
    public String getAcct_balance() {
        return acct_balance;
    }

    public void setAcct_balance(String acct_balance) {
        this.acct_balance = acct_balance;
    }

    public String getAcct_score() {
        return acct_score;
    }

    public void setAcct_score(String acct_score) {
        this.acct_score = acct_score;
    }

    public String getAcct_coupons() {
        return acct_coupons;
    }

    public void setAcct_coupons(String acct_coupons) {
        this.acct_coupons = acct_coupons;
    }

    /**
     * These are declared after the accessors, but field order has no effect in Java, so they
     * behave like the fields above and stay null until set.
     */
    private String username;
    private String acct_balance;
    private String acct_score;
    private String acct_coupons;
}
