/*
 * Carries the points mall front page as two lists: banners, each a picture and the page it opens,
 * and category tabs, each an id and a name. Both lists are stored as given with no defaults, so
 * either one is null if never set and must be checked before looping.
 */
package com.dorvefen.reader.data.entity.main.mine;

import java.util.List;

/**
 * Points mall front page: banner images and category tabs.
 */
public class ScoreMallInexBean {

    private List<ImagesBean> images;
    private List<CatListBean> cat_list;

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public List<CatListBean> getCat_list() {
        return cat_list;
    }

    public void setCat_list(List<CatListBean> cat_list) {
        this.cat_list = cat_list;
    }

    /**
     * A banner: picture URL and the page it opens.
     */
    public static class ImagesBean {

        private String picurl;
        private String weburl;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getWeburl() {
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }
    }

    /**
     * A category tab; the screen adds an "all" tab of its own.
     */
    public static class CatListBean {

        private String id;
        private String name;

        /**
         * Kept beside the two-argument constructor because Java gives no default constructor once
         * any constructor is declared, and any code that calls new CatListBean() would then fail
         * to compile.
         */
        public CatListBean() {
        }

        /**
         * Builds a tab from an id and a name in one step, with no checks on either value.
         */
        public CatListBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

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
    }
}
