/*
 * Callback that receives the created order bean and an integer code.
 */
package com.dorvefen.reader.call;

import com.dorvefen.reader.data.intent.CreateOrderBean;

public interface OnCreateOrderCallListener {

    void setCreateOrder(CreateOrderBean createOrderBean, int code);
}
