/*
 * Serializable record of one order's timing and status values: creation and payment times, shop
 * and rider milestone times, the rider's expected time, current, pre-cancel and cancel status,
 * cancel and refund times, plus the delivery pattern. Every value except deli_pattern is kept as a
 * String, so callers must parse timestamps and statuses before comparing them.
 */
package com.dorvefen.reader.data.entity.main.order;

import java.io.Serializable;

/**
 * The serialVersionUID below is fixed, so records serialized earlier stay readable while the
 * fields still match.
 */
public class TimeRecordBean implements Serializable {

    /**
     * createtime : 1550156143
     * paytime  : 1550156143
     * shop_time_meet : 0
     * rider_time_meet : 0
     * rider_time_reach : 0
     * rider_time_take : 0
     * rider_expect_time : 0
     * status : 0  订单状态(创建初始)
     * cancel_before_status : 0  取消前订单状态
     * cancel_status : 0  取消状态
     * canceltime : 0
     * refundtime : 0
     */

    private static final long serialVersionUID = -7178487047496872141L;

    /**
     * The sample holds ten-digit text such as "1550156143"; it stays text here and is never
     * converted.
     */
    private String createtime;
    private String paytime;

    /**
     * Each of these shows "0" in the sample and is returned as given; no check here tells a zero
     * apart from a time that was set.
     */
    private String shop_time_meet;
    private String rider_time_meet;
    private String rider_time_reach;
    private String rider_time_take;
    private String rider_expect_time;
    /**
     * The three status fields are independent strings; setting one never updates the others, so
     * callers must keep them consistent.
     */
    private String status;
    private String cancel_before_status;
    private String cancel_status;
    private String canceltime;
    private String refundtime;
    // deli_pattern: 1 重卡配送, 2 骑手配送
    private int deli_pattern;

    /**
     * deli_pattern stays at 0 until it is set, a value other than the 1 and 2 listed in its
     * comment, so a bean built without it matches neither case.
     */
    public int getDeli_pattern() {
        return deli_pattern;
    }

    public void setDeli_pattern(int deli_pattern) {
        this.deli_pattern = deli_pattern;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getShop_time_meet() {
        return shop_time_meet;
    }

    public void setShop_time_meet(String shop_time_meet) {
        this.shop_time_meet = shop_time_meet;
    }

    public String getRider_time_meet() {
        return rider_time_meet;
    }

    public void setRider_time_meet(String rider_time_meet) {
        this.rider_time_meet = rider_time_meet;
    }

    public String getRider_time_reach() {
        return rider_time_reach;
    }

    public void setRider_time_reach(String rider_time_reach) {
        this.rider_time_reach = rider_time_reach;
    }

    public String getRider_time_take() {
        return rider_time_take;
    }

    public void setRider_time_take(String rider_time_take) {
        this.rider_time_take = rider_time_take;
    }

    public String getRider_expect_time() {
        return rider_expect_time;
    }

    public void setRider_expect_time(String rider_expect_time) {
        this.rider_expect_time = rider_expect_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCancel_before_status() {
        return cancel_before_status;
    }

    public void setCancel_before_status(String cancel_before_status) {
        this.cancel_before_status = cancel_before_status;
    }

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
}
