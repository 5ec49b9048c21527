/*
 * Holds an upload token and the base address of uploaded files; with no setters, its fields get
 * values only through reflective mapping.
 */
package com.dorvefen.reader.data.entity.main;

/**
 * Data of public/qiniu/getToken: the upload token, and the address uploaded files are served
 * from (a file's address is this url followed by its key).
 */
public class QiniuTokenBean {

    private String token;
    private String url;

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }
}
