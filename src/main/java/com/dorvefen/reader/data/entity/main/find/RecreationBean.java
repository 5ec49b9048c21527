/*
 * Holds one page of the game circle. It is a list of rows, and each row carries the title and
 * subtitle, the icon and the web address of one entry. The field names are the JSON keys, so they
 * keep the server's snake_case and must not be renamed.
 */
package com.dorvefen.reader.data.entity.main.find;

import java.util.List;

/**
 * One page of the game circle (user/news/game_circle_list).
 */
public class RecreationBean {
    /**
     * Null when the response has no rows key, so a caller has to test for both null and empty
     * before looping over it.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One entry; a tap opens show_url in the web screen.
     */
    public static class RowsBean {
        private String title;
        private String subtitle;
        /** Image URL. */
        private String icon;
        private String show_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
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
    }
}
