/*
 * Holds one page of review summaries, each row carrying only what the list needs: an id, a title,
 * an image and a time. The id is what fetches the full review.
 */
package com.dorvefen.reader.data.entity.main.find;

import java.util.List;

/**
 * One page of quality reviews (user/news/quality_comment).
 */
public class DiscussBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One review; its id opens the review detail.
     */
    public static class RowsBean {
        /**
         * Text id sent back to request the detail; the rest of the review comes from that second
         * call.
         */
        private String id;
        /** Title shown in the list. */
        private String name;
        /** Image URL. */
        private String logo;
        /** Server timestamp, as text. */
        private String createtime;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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
