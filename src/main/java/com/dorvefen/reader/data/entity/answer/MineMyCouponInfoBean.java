package com.dorvefen.reader.data.entity.answer;

import com.dorvefen.reader.data.entity.answer.bean.CouponBean;

/**
 * Details of one of the user's coupons: the same fields as a row of the coupon list (id is the
 * user's coupon id, user_id its owner), shown with the QR code the shop scans.
 */
public class MineMyCouponInfoBean extends CouponBean {
}
