/*
 * Carries the part of a dish's detail response that the screen reads: a nested comment object
 * whose rows are single reviews with reviewer, text, pictures and time. The nesting follows the
 * JSON, so reviews are reached as getComment().getRows(). Either step is null when the server
 * leaves that key out. Keys in the response that match no field here are dropped during parsing.
 */
package com.dorvefen.reader.data.entity.main.home;

import java.util.List;

/**
 * One dish in detail (public/shop/goods_detail); the screen reads only its reviews.
 */
public class GoodsDetailBean {
    /**
     * The only field kept from the detail response, and null when it has no comment key.
     */
    private CommentBean comment;

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    /**
     * The first page of the dish's reviews.
     */
    public static class CommentBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One review.
         */
        public static class RowsBean {
            /** The reviewer. */
            private String nickname;
            /** The reviewer's avatar URL. */
            private String portrait;
            private String content;
            /** Image URLs. */
            private List<String> images;
            /** Server timestamp, as text. */
            private String createtime;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Returns the stored list itself, not a copy, so a change made by the caller shows up
             * in this review. It is null when the review has no images key.
             */
            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            /**
             * Plain text, so sorting reviews by it compares strings unless it is parsed first.
             */
            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
