/*
 * Holds an order's refund progress: the order number, amount, refund step, three timestamps, a
 * platform phone number and the shop's name and phone. Every field has a getter and a setter with
 * no checks, so each value is whatever was set, or null if never set.
 */
package com.dorvefen.reader.data.entity.main.order;

/**
 * Refund progress of an order; times are in seconds, as text.
 */
public class RefundDetailBean {

    private String order_sn;
    private String real_price;
    /**
     * "1" to "4": the refund step reached.
     */
    private String cancel_status;
    /**
     * canceltime, refundtime and shop_time_refuse are seconds as text; parse them and multiply by
     * 1000 before building a Date, so for example "2" becomes 2000 milliseconds.
     */
    private String canceltime;
    private String refundtime;
    private String shop_time_refuse;
    /**
     * Two phone numbers are carried, plat_service_tel here and service_tel inside shop_info; they
     * are separate values, and shop_info can be null.
     */
    private String plat_service_tel;
    private ShopInfoBean shop_info;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    /**
     * Compare this with equals on the text, as in "3".equals(getCancel_status()); these steps are
     * separate from the 0 to 2 codes of OrderDetailBean's cancel_status.
     */
    public String getCancel_status() {
        return cancel_status;
    }

    public void setCancel_status(String cancel_status) {
        this.cancel_status = cancel_status;
    }

    public String getCanceltime() {
        return canceltime;
    }

    public void setCanceltime(String canceltime) {
        this.canceltime = canceltime;
    }

    public String getRefundtime() {
        return refundtime;
    }

    public void setRefundtime(String refundtime) {
        this.refundtime = refundtime;
    }

    public String getShop_time_refuse() {
        return shop_time_refuse;
    }

    public void setShop_time_refuse(String shop_time_refuse) {
        this.shop_time_refuse = shop_time_refuse;
    }

    public String getPlat_service_tel() {
        return plat_service_tel;
    }

    public void setPlat_service_tel(String plat_service_tel) {
        this.plat_service_tel = plat_service_tel;
    }

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopInfoBean shop_info) {
        this.shop_info = shop_info;
    }

    public static class ShopInfoBean {

        private String name;
        private String service_tel;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getService_tel() {
            return service_tel;
        }

        public void setService_tel(String service_tel) {
            this.service_tel = service_tel;
        }
    }
}
