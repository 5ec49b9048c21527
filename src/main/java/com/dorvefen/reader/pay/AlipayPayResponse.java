/*
 * Holds the order string read from the server; having no setter, order_info stays null unless a
 * parser fills the field directly.
 */
package com.dorvefen.reader.pay;

import java.io.Serializable;

/**
 * The server's answer to an Alipay order: the signed order string the Alipay client is started
 * with.
 */
public class AlipayPayResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * order_info : app_id=...&biz_content=...&sign=...
     */
    private String order_info;

    public String getOrder_info() {
        return order_info;
    }
}
