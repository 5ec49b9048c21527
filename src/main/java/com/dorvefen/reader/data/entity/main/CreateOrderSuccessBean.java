/*
 * Holds the result of creating an order: order identifiers, shop name, price, balances, expiry and
 * display flags. answer_balance and waimai_balance are strings whose getters substitute "0.00"
 * when empty, while acct_balance and real_price are doubles. type starts at -1 rather than 0. The
 * class is Serializable with a fixed serialVersionUID.
 */
package com.dorvefen.reader.data.entity.main;

import android.text.TextUtils;

import java.io.Serializable;

public class CreateOrderSuccessBean implements Serializable {
    private static final long serialVersionUID = 5350333090115635064L;

    /**
     * order_sn : 180621500090834686
     * real_price : 1
     * acct_balance : 9116.74
     * expire_time : 1528767308
     * answer_balance : 0.00
     */


    private String answer_balance;

    /**
     * A null or empty answer_balance is overwritten with "0.00" and that value is returned, so the
     * field changes on first read and this never yields null.
     */
    public String getAnswer_balance() {
        if (TextUtils.isEmpty(answer_balance))
            return answer_balance = "0.00";
        else
            return answer_balance;
    }

    public void setAnswer_balance(String answer_balance) {
        this.answer_balance = answer_balance;
    }

    /**
     * Same default as getAnswer_balance, written as assign-then-return instead of returning the
     * assignment.
     */
    public String getWaimai_balance() {
        if (TextUtils.isEmpty(waimai_balance))
            waimai_balance = "0.00";
        return waimai_balance;
    }

    public void setWaimai_balance(String waimai_balance) {
        this.waimai_balance = waimai_balance;
    }

    /**
     * Declared after the getters that give it a default; field order has no effect on behaviour.
     */
    private String waimai_balance;
    private String balance_discounts;
    private String is_show_welfare;
    /**
     * Starts at -1, so a type that was never set can be told apart from a real 0.
     */
    private int type = -1;
    private long order_id;
    private String order_sn;
    private String shop_name;
    private double real_price;
    private double acct_balance;
    /**
     * An int holds the sample 1528767308, which is below the int maximum of 2147483647.
     */
    private int expire_time;

    public int getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(int expire_time) {
        this.expire_time = expire_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public double getReal_price() {
        return real_price;
    }

    public void setReal_price(double real_price) {
        this.real_price = real_price;
    }

    public double getAcct_balance() {
        return acct_balance;
    }

    public void setAcct_balance(double acct_balance) {
        this.acct_balance = acct_balance;
    }

    public String getBalance_discounts() {
        return balance_discounts;
    }

    public void setBalance_discounts(String balance_discounts) {
        this.balance_discounts = balance_discounts;
    }

    public String getIs_show_welfare() {
        return is_show_welfare;
    }

    public void setIs_show_welfare(String is_show_welfare) {
        this.is_show_welfare = is_show_welfare;
    }
}
