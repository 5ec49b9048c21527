/*
 * Turns any Throwable from a request into a ServerException whose message is a user-facing hint,
 * keeping the original as the cause.
 */
package com.galsatra.baselibs.net.exception;

import android.accounts.NetworkErrorException;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * description: 把网络请求中的异常转换成可以展示给用户的提示
 */
public class ServerException extends Exception {

    private static final long serialVersionUID = 1L;

    public ServerException(String message) {
        super(message);
    }

    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ServerException handleException(Throwable e) {
        // Already converted exceptions pass through unchanged, so calling handleException twice
        // never nests them.
        if (e instanceof ServerException) {
            return (ServerException) e;
        }
        String message;
        // Checks run in order and the first match wins. SocketTimeoutException is an
        // InterruptedIOException, so both land in the timeout branch. An HTTP 500 response gives
        // the message with (500) in it.
        if (e instanceof HttpException) {
            message = "服务器异常(" + ((HttpException) e).code() + ")，请稍后重试";
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            message = "数据解析错误";
        } else if (e instanceof UnknownHostException || e instanceof NetworkErrorException) {
            message = "网络不可用，请检查网络设置";
        } else if (e instanceof ConnectException) {
            message = "网络连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException
                || e instanceof InterruptedIOException) {
            message = "网络连接超时，请稍后重试";
        } else if (e instanceof SSLException) {
            message = "证书验证失败";
        } else {
            message = "未知错误";
        }
        // The cause keeps the stack trace for logging, while getMessage gives the text to show.
        return new ServerException(message, e);
    }
}
