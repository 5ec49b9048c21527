/*
 * Holds the reply for the user's own reviews: a header with nickname and avatar, and a comment
 * list with a total count and the rows of the current page. The header and the list are separate
 * objects, so either can be null while the other is set. Each row names its shop by id and by
 * name. A row carries a shop score and a rider score side by side with is_have_rider, all as text.
 */
package com.dorvefen.reader.data.entity.main.mine;

import java.util.List;

/**
 * The user's own reviews: the profile header plus one page of review rows.
 */
public class CommentDoBean {

    private UserInfoBean user_info;
    private CommentListBean comment_list;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public CommentListBean getComment_list() {
        return comment_list;
    }

    public void setComment_list(CommentListBean comment_list) {
        this.comment_list = comment_list;
    }

    /**
     * Avatar and nickname shown above the list.
     */
    public static class UserInfoBean {

        private String nickname;
        private String portrait;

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
    }

    /**
     * Total review count and the rows of the requested page.
     */
    public static class CommentListBean {

        /**
         * A total held as text, so an end-of-list check must parse it first:
         * Integer.parseInt("25") against 20 loaded rows leaves 5 still to load.
         */
        private String count;
        /**
         * Rows of the requested page only, not the whole history; null until set.
         */
        private List<RowsBean> rows;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One review; scores and times arrive as text (times in seconds).
         */
        public static class RowsBean {

            /**
             * Shop id as text, paired with shop_name in the same row.
             */
            private String shop_id;
            private String shop_name;
            private String nickname;
            private String portrait;
            private String content;
            /**
             * The shop score and rider_score are separate texts; each needs its own null check and
             * parse.
             */
            private String score;
            private String rider_score;
            /**
             * Held as text, so a test compares strings with equals; calling equals on a literal
             * rather than on the field avoids a null dereference.
             */
            private String is_have_rider;
            /**
             * Seconds as text; formatting it with Java's millisecond dates needs a parse and a
             * multiply by 1000, e.g. "60" becomes 60000.
             */
            private String createtime;

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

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

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getRider_score() {
                return rider_score;
            }

            public void setRider_score(String rider_score) {
                this.rider_score = rider_score;
            }

            public String getIs_have_rider() {
                return is_have_rider;
            }

            public void setIs_have_rider(String is_have_rider) {
                this.is_have_rider = is_have_rider;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
