/*
 * Holds one page of news rows for a category, each with a title, an icon, a link for the web
 * screen and a creation time. Unlike welfare rows there is no content field alongside the link, so
 * a tap has only the link to open.
 */
package com.dorvefen.reader.data.entity.main.find;

import java.util.List;

/**
 * One page of news of a category (user/news/news_list).
 */
public class FindListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One news item; a tap opens show_url in the web screen.
     */
    public static class RowsBean {
        private String title;
        /** Image URL. */
        private String icon;
        private String show_url;
        /** Server timestamp, as text. */
        private String createtime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getShow_url() {
            return show_url;
        }

        public void setShow_url(String show_url) {
            this.show_url = show_url;
        }

        /**
         * Text as received; format it before showing.
         */
        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
