/*
 * One class serves all four pickers: time and count options use only type and value, while
 * delivery patterns use id, name, fee and time and leave value null. Nothing besides type records
 * which constructor built an object, so readers must pick the fields to read by type.
 */
package com.dorvefen.reader.data.entity.main;

/**
 * One option of the order-confirm pickers (SelectSendTimeDialog, SelectTimeAdapter). type says
 * which picker it belongs to: 1 delivery time, 2 delivery pattern, 3 tableware count, 4 pick-up
 * time. Time options keep a timestamp as text in value; the count option keeps the count as text.
 */
public class DialogSelectListBean {

    /**
     * type and value are public and also have accessors; both paths read and write the same
     * fields.
     */
    public int type;
    public String value;
    /** Delivery pattern fields (type 2). */
    private String id;
    private String name;
    private double deli_price;
    /**
     * Stays 0 for options built by the two-argument constructor, and deli_price stays 0.0 there
     * too.
     */
    private long deli_time;

    public DialogSelectListBean() {
    }

    /**
     * A time or count option.
     */
    public DialogSelectListBean(String value, int type) {
        this.value = value;
        this.type = type;
    }

    /**
     * A delivery pattern option; deli_price is the fee as text (String.valueOf of a number).
     */
    public DialogSelectListBean(int type, String id, String name, String deli_price, long deli_time) {
        this.type = type;
        this.id = id;
        this.name = name;
        // Parses the fee text once here, so "5.0" becomes 5.0; null throws NullPointerException
        // and non-numeric text throws NumberFormatException, and in both cases no option is built.
        this.deli_price = Double.parseDouble(deli_price);
        this.deli_time = deli_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getDeli_price() {
        return deli_price;
    }

    public void setDeli_price(double deli_price) {
        this.deli_price = deli_price;
    }

    public long getDeli_time() {
        return deli_time;
    }

    public void setDeli_time(long deli_time) {
        this.deli_time = deli_time;
    }
}
