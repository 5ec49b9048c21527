/*
 * Hands out Retrofit service proxies for the two API interfaces, each created on every call from
 * the shared instance that getInstance returns.
 */
package com.dorvefen.reader.data.repository;

import com.dorvefen.reader.data.api.ApiAnswerService;
import com.dorvefen.reader.data.api.ApiService;

//工具类
public class RetrofitUtils extends BaseRetrofit {

    public static ApiService getHttpService() {
        return getInstance().create(ApiService.class);
    }

    public static ApiAnswerService getHttpAnswerService() {
        return getInstance().create(ApiAnswerService.class);
    }
}
