/*
 * Contract for storing okhttp3 cookies keyed by HttpUrl: saving a list or a single cookie, reading
 * them per url or all at once, and removing them by url, by single cookie, or all together.
 */
package com.galsatra.baselibs.net.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    /**
     * 保存url下面的所有cookie
     */
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    void saveCookie(HttpUrl url, Cookie cookie);

    /**
     * 加载url下面的所有Cookie
     */
    List<Cookie> loadCookie(HttpUrl url);

    /**
     * 获取url下面可用Cookie
     */
    List<Cookie> getCookie(HttpUrl url);

    /**
     * 获取所有本地储存的Cookie
     */
    List<Cookie> getAllCookie();

    /**
     * 移除url下面的cookie
     */
    boolean removeCookie(HttpUrl url);

    /**
     * 移除url下面的cookie
     */
    boolean removeCookie(HttpUrl url, Cookie cookie);

    /**
     * 移除所有的Cookie
     */
    boolean removeAllCookie();

}
