/*
 * Declares an empty public class with no fields or methods, so its instances hold no data.
 */
package com.dorvefen.reader.data.entity.main.home;

public class HomeShopListBean {
}
