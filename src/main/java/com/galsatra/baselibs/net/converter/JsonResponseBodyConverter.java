/*
 * Retrofit body converter that reads the whole response as text and parses it into a JSONObject,
 * cast to T.
 */
package com.galsatra.baselibs.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * description: 自定义Converter<ResponseBody, T>主要用来判断服务端返回的数据是否为json格式
 */
final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {


    @Override
    public T convert(ResponseBody value) throws IOException {
        JSONObject jsonObject = null;
        try {
            // Invalid JSON leaves this null, so convert returns null instead of throwing.
            jsonObject = new JSONObject(value.string());
        } catch (JSONException e) {
        }
        return (T) jsonObject;
    }


}
