/*
 * Empty Serializable request body; its fixed serialVersionUID keeps the serialized form stable.
 */
package com.dorvefen.reader.data.entity;

import java.io.Serializable;

/**
 * 默认无参的请求实例
 */

public class BaseEmptyEntity implements Serializable {

    private static final long serialVersionUID = 3707602254351879424L;
}
