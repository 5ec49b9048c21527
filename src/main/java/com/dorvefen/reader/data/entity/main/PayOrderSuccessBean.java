/*
 * Gathers the pay-success data into three parts: the paid order, banner images and granted
 * coupons, the last reusing the home page's coupon class. Each part stays null until mapped, so
 * any of them may be absent on its own and needs its own check.
 */
package com.dorvefen.reader.data.entity.main;

import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;

import java.util.List;

/**
 * What the pay-success screen shows (user/order/order_pay_info).
 */
public class PayOrderSuccessBean {
    private InfoBean info;
    /** Banner images. */
    private List<ImagesBean> images;
    /** Coupons granted for this order. */
    private List<HomeIndexBean.GrantCoupons> grant_coupons;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public List<HomeIndexBean.GrantCoupons> getGrant_coupons() {
        return grant_coupons;
    }

    public void setGrant_coupons(List<HomeIndexBean.GrantCoupons> grant_coupons) {
        this.grant_coupons = grant_coupons;
    }

    /**
     * The paid order.
     */
    public static class InfoBean {
        private String order_sn;
        /** Server timestamp of the payment. */
        private long pay_time;
        /** Amount paid, as text. */
        private String real_price;
        /** Pick-up number; empty when there is none. */
        private String take_meal_num;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        /**
         * A long, so a missing key reads as 0; unlike most timestamps in these classes it is
         * numeric, not text.
         */
        public long getPay_time() {
            return pay_time;
        }

        public void setPay_time(long pay_time) {
            this.pay_time = pay_time;
        }

        /**
         * Text as received; no rounding or formatting is applied here.
         */
        public String getReal_price() {
            return real_price;
        }

        public void setReal_price(String real_price) {
            this.real_price = real_price;
        }

        /**
         * Check for both null and empty before showing a pick-up number.
         */
        public String getTake_meal_num() {
            return take_meal_num;
        }

        public void setTake_meal_num(String take_meal_num) {
            this.take_meal_num = take_meal_num;
        }
    }

    /**
     * One banner image.
     */
    public static class ImagesBean {
        /**
         * Each image is wrapped in an object with this one key, so this list is not a bare list of
         * strings like HomeChoiceBean's banner.
         */
        private String picurl;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}
