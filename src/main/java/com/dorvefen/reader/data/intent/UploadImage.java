/*
 * Pairs a key with a local image path for one upload; both fields are public and are also exposed
 * through getters and setters.
 */
package com.dorvefen.reader.data.intent;

public class UploadImage {
    public String key;
    public String localUrl;

    public UploadImage(String key, String localUrl) {
        this.key = key;
        this.localUrl = localUrl;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }
}
