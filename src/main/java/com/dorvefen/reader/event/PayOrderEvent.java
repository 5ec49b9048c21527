/*
 * Event whose one-argument constructor sets only type. The three-argument one sets shopdetail,
 * addOrjian and data while type stays 0.
 */
package com.dorvefen.reader.event;

public class PayOrderEvent {
    public int shopdetail = 0;
    public int addOrjian = 0;
    public String data = "";

    public PayOrderEvent(int type) {
        this.type = type;
    }

    public PayOrderEvent(int address_id, int num, String str) {
        this.shopdetail = address_id;
        this.addOrjian = num;
        this.data = str;
    }

    /**
     * Field initializers run before either constructor body despite this placement, so type = 0
     * never overwrites the value passed in.
     */
    public int type = 0;

}
