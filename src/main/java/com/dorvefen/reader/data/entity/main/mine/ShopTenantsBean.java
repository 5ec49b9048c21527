/*
 * Holds one text page as a single content string, returned as given and null if never set.
 */
package com.dorvefen.reader.data.entity.main.mine;

/**
 * A text page (for example the shop joining terms).
 */
public class ShopTenantsBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
