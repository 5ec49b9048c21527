package com.dorvefen.reader.data.entity.answer;

/**
 * Details of one coupon; no screen reads its fields yet.
 */
public class MineMyCouponInfoBean {
}
