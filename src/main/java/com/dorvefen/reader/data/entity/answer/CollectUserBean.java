/*
 * Wraps a list of user rows. The getter returns the stored list itself, which is null until set,
 * so callers must check before iterating. The nested row type is static, with four independent
 * string fields.
 */
package com.dorvefen.reader.data.entity.answer;

import java.util.List;

/**
 * Paged "rows" array of users who collected a shop.
 */
public class CollectUserBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One user.
     */
    public static class RowsBean {

        private String nickname;
        private String portrait;
        /**
         * user_id and username are separate strings; compare ids with equals rather than ==, and
         * expect null for any field that was never set.
         */
        private String user_id;
        private String username;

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

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
