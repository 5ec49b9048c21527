/*
 * Serializable holder of one order_id string that is public yet also wrapped by a getter and
 * setter.
 */
package com.dorvefen.reader.data.entity.main;

import java.io.Serializable;

public class RechargeIndexBean implements Serializable {
    private static final long serialVersionUID = 1108793666496052838L;
    public String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
