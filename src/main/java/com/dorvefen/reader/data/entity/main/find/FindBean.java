/*
 * Holds the head of the discover page: one picture URL and the category tabs, each tab carrying a
 * local checked flag for the selected one.
 */
package com.dorvefen.reader.data.entity.main.find;

import java.util.List;

/**
 * The discover page head (user/news/index): top picture and news categories.
 */
public class FindBean {
    /** Top picture URL. */
    private String picurl;
    /**
     * Null until mapped or set.
     */
    private List<CatListBean> cat_list;

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public List<CatListBean> getCat_list() {
        return cat_list;
    }

    public void setCat_list(List<CatListBean> cat_list) {
        this.cat_list = cat_list;
    }

    /**
     * One news category tab.
     */
    public static class CatListBean {
        private String id;
        private String name;
        /** Local selection state, not sent by the server. */
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * New tabs start unchecked; nothing here keeps exactly one tab checked.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
