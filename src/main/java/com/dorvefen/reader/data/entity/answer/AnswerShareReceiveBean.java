/*
 * Carries one credited amount as text; convert it with new BigDecimal for exact arithmetic.
 */
package com.dorvefen.reader.data.entity.answer;

/**
 * Reward credited for sharing a task.
 */
public class AnswerShareReceiveBean {

    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
