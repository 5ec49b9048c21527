/*
 * Gson-mapped account data. A token and username are read directly or through accessors, a
 * pay-password flag is stored as text but read as an int, and there is a business flag and a
 * coupon list.
 */
package com.dorvefen.reader.data.entity.login;

import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;

import java.util.List;

/**
 * The signed-in user returned by login, fast login, third-party login, bind and register.
 * UserPrefManager keeps it as JSON under "user_obj", so the field names below are also the keys of
 * the stored copy.
 */
public class UserInfo {
    /**
     * token : session token sent with every request
     * username : the account's mobile number
     * paypsw : 1 when a pay password is set, 0 when not
     * isBusiness : 1 when the user owns a shop
     * grant_coupons : coupons granted on this sign-in
     */

    public String token;
    /**
     * Public like token, so direct writes and the setter change the same stored value.
     */
    public String username;
    /**
     * Kept as the text the server and the settings screens write ("0"/"1"); read back as an int.
     */
    private String paypsw;
    /**
     * An int that defaults to 0, meaning no shop, when the key is missing.
     */
    private int isBusiness;
    /**
     * Reuses the GrantCoupons element type of HomeIndexBean. It is null when the key is absent.
     */
    private List<HomeIndexBean.GrantCoupons> grant_coupons;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The pay-password flag as a number; 0 when it is missing or not a number.
     */
    public int getPaypsw() {
        // A missing flag (null) is treated as no pay password.
        if (paypsw == null) {
            return 0;
        }
        try {
            // trim lets " 1 " give 1. Values such as "abc", "" or a number beyond int range throw
            // NumberFormatException and return 0.
            return Integer.parseInt(paypsw.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setPaypsw(String paypsw) {
        this.paypsw = paypsw;
    }

    public int getIsBusiness() {
        return isBusiness;
    }

    public void setIsBusiness(int isBusiness) {
        this.isBusiness = isBusiness;
    }

    public List<HomeIndexBean.GrantCoupons> getGrant_coupons() {
        return grant_coupons;
    }

    public void setGrant_coupons(List<HomeIndexBean.GrantCoupons> grant_coupons) {
        this.grant_coupons = grant_coupons;
    }
}
