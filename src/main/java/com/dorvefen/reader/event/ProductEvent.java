/*
 * Immutable: the int type is set once in the constructor and only read through getType.
 */
package com.dorvefen.reader.event;

/**
 * Tells the shop's product screens to reload after a product or coupon changed.
 */
public class ProductEvent {
    private int type;

    public ProductEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
