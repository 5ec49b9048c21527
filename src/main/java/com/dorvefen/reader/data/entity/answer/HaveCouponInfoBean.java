/*
 * Groups a user and that user's coupons into two independent fields, each a static nested type
 * with plain accessors. The coupon list is itself a wrapper around a rows list, so reaching a
 * coupon takes getCoupon_list().getRows(), and either step may return null when unset.
 */
package com.dorvefen.reader.data.entity.answer;

import com.dorvefen.reader.data.entity.answer.bean.CouponBean;

import java.util.List;

/**
 * A user who took part in a shop's tasks, with the coupons they hold.
 */
public class HaveCouponInfoBean {

    private CouponListBean coupon_list;
    private UserInfoBean user_info;

    public CouponListBean getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(CouponListBean coupon_list) {
        this.coupon_list = coupon_list;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * Paged "rows" array of coupons.
     */
    public static class CouponListBean {

        /**
         * Returned as the stored list itself, so changes through the getter reach this object.
         */
        private List<CouponBean> rows;

        public List<CouponBean> getRows() {
            return rows;
        }

        public void setRows(List<CouponBean> rows) {
            this.rows = rows;
        }
    }

    /**
     * The user.
     */
    public static class UserInfoBean {

        /**
         * Three display strings with no checks; any may be null, so a caller showing a name should
         * fall back when nickname is missing.
         */
        private String nickname;
        private String portrait;
        private String username;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
