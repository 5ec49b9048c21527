/*
 * Carries one shop id as text through a plain getter and setter; it is null until set.
 */
package com.dorvefen.reader.data.entity.answer;

/**
 * Result of receiving a task's reward: the shop the coupon belongs to.
 */
public class AnswerReceiveBean {

    private String shop_id;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}
