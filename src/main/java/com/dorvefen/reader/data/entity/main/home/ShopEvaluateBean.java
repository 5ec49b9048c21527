/*
 * Wraps one page of a shop's reviews in a data object that holds the row list, so a reader goes
 * getData(), then getRows(), then each row's getters. Any level can be null when it was never set.
 * The list getters hand back the stored list itself, so a change made through them also shows in
 * the bean.
 */
package com.dorvefen.reader.data.entity.main.home;

import java.util.List;

/**
 * One page of a shop's reviews (public/shop/get_comment).
 */
public class ShopEvaluateBean {
    /**
     * Null until set, so a reader checks it before asking for rows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept in the order it was stored; an empty page gives an empty list, while a list that
         * was never set gives null.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One review with its score and the shop's reply.
         */
        public static class RowsBean {
            /** The reviewer. */
            private String nickname;
            /** The reviewer's avatar URL. */
            private String portrait;
            /**
             * The review text as stored, null until set.
             */
            private String content;
            /** Image URLs. */
            private List<String> images;
            /** Server timestamp, as text. */
            private String createtime;
            /** Stars, as text. */
            private String score;
            /** The shop's reply; empty when there is none. */
            private String reply_content;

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
             * Returns this same list, not a copy, so the caller shares it with the bean.
             */
            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            /**
             * Returns the text as stored, so showing stars needs a parse first, e.g.
             * Float.parseFloat("4") gives 4.0, while a null or blank value throws.
             */
            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            /**
             * An empty reply and a null one both mean nothing to show, so a display check that
             * tests for both covers either case.
             */
            public String getReply_content() {
                return reply_content;
            }

            public void setReply_content(String reply_content) {
                this.reply_content = reply_content;
            }
        }
    }
}
