/*
 * Carries a single saved product id as text through a plain getter and setter; it is null until
 * set.
 */
package com.dorvefen.reader.data.entity.answer;

/**
 * Result of adding or editing a product: the id of the saved product.
 */
public class AnswerProductAddBean {

    private String product_id;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
