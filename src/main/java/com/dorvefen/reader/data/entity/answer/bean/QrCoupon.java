/*
 * Pairs a user coupon id with a user id, both public strings.
 */
package com.dorvefen.reader.data.entity.answer.bean;

public class QrCoupon {
    public String user_coupon_id;//优惠券ID
    public String user_id;//用户ID
}
