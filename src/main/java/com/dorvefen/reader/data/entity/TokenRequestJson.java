package com.dorvefen.reader.data.entity;

/**
 *  通用的json实体
 */
public class TokenRequestJson {

    //请求需要用到的token
    public static String token = "YOUR_TOKEN";
}
