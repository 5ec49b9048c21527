/*
 * Lazily builds one Retrofit with an OkHttp client (15 s connect, 20 s read and write timeouts),
 * Gson conversion and RxJava2 call adapters. Every getInstance call reads the base URL again, so a
 * change to the system property makes the next call build a new client and Retrofit. The class
 * lock guards both static fields, so the instance handed out always matches the URL recorded for
 * it.
 */
package com.dorvefen.reader.data.repository;

import com.dorvefen.reader.app.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit the app's API services share. The base URL is the system property
 * "api.base.url" where it is set, else AppConfig.BASE_URL.
 */
public class BaseRetrofit {

    public static final String BASE_URL_PROPERTY = "api.base.url";
    private static final int CONNECT_TIMEOUT = 15;
    private static final int READ_TIMEOUT = 20;
    private static final int WRITE_TIMEOUT = 20;

    private static Retrofit retrofit;
    /**
     * The normalized URL that the current instance was built with; each call compares against it
     * to decide on a rebuild.
     */
    private static String retrofitBaseUrl;

    /**
     * The shared instance; it is built again only when the base URL has changed since it was built.
     */
    public static synchronized Retrofit getInstance() {
        String baseUrl = baseUrl();
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }

    private static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        // A property holding only whitespace counts as unset, so blank text never becomes the base
        // URL.
        if (url == null || url.trim().isEmpty()) {
            url = AppConfig.BASE_URL;
        }
        // Trimmed before the slash check, so a value that ends in a slash followed by spaces does
        // not get a second slash.
        url = url.trim();
        // Retrofit needs the base URL to end with "/".
        return url.endsWith("/") ? url : url + "/";
    }
}
