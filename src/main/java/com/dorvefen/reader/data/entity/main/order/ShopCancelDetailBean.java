package com.dorvefen.reader.data.entity.main.order;

/**
 * Reply of the order-taking detail request; no field of it is read.
 */
public class ShopCancelDetailBean {
}
