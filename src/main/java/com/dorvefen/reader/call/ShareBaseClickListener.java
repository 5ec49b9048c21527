/*
 * Callback with one method per share target: WeChat chat or Moments.
 */
package com.dorvefen.reader.call;

public interface ShareBaseClickListener {

    void wxchat();//微信
    void wxmonent();//朋友圈
}
