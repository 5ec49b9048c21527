/*
 * Generic envelope for API responses, with status checks against the two known codes.
 */
package com.galsatra.baselibs.net;

/**
 * description: 接口返回的统一结构 {"status": int, "message": String, "data": T}
 */
public class BaseHttpResult<T> {

    /** 请求成功 */
    public static final int SUCCESS = 200;
    /** 账号在别处登录 / 登录失效 */
    public static final int LOGIN_OTHER = 401;

    /**
     * There are no setters, so fields come only from deserialization. A missing status stays 0, so
     * neither isSuccessFul nor isLoginOther is true.
     */
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccessFul() {
        return status == SUCCESS;
    }

    public boolean isLoginOther() {
        return status == LOGIN_OTHER;
    }
}
