/*
 * Holds one grid item. The path is what gets displayed, and the key is what the upload step
 * produced.
 */
package com.dorvefen.reader.data.entity.answer.bean;

/**
 * A picture or video in an upload grid: local path or URL, upload key, and mimtype (1 image, 2 video),
 * which the grid sets once it knows the file type.
 */
public class AddPicBean {

    private String path;
    private String key;
    /**
     * Starts at 0, which is neither 1 nor 2, until the grid calls setMimtype.
     */
    private int mimtype;

    /**
     * An item with no upload key, e.g. an image already on the server.
     */
    public AddPicBean(String path) {
        // key stays null here.
        this.path = path;
    }

    /**
     * Pairs a displayable path with the key returned for it by the upload.
     */
    public AddPicBean(String path, String key) {
        this.path = path;
        this.key = key;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getMimtype() {
        return mimtype;
    }

    public void setMimtype(int mimtype) {
        this.mimtype = mimtype;
    }
}
