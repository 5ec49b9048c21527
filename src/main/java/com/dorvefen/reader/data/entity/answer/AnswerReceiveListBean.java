/*
 * Pairs a list of receiving users with a separate count. The count is its own field and is not
 * derived from the list, and nothing here keeps it equal to the list's size.
 */
package com.dorvefen.reader.data.entity.answer;

import java.util.List;

/**
 * Users who received a task's reward, with their count.
 */
public class AnswerReceiveListBean {

    private List<ReceiveListBean> receive_list;
    /**
     * Text, not a number: Integer.parseInt("12") gives 12, and null or non-numeric text throws
     * NumberFormatException.
     */
    private String receive_num;

    public List<ReceiveListBean> getReceive_list() {
        return receive_list;
    }

    public void setReceive_list(List<ReceiveListBean> receive_list) {
        this.receive_list = receive_list;
    }

    public String getReceive_num() {
        return receive_num;
    }

    public void setReceive_num(String receive_num) {
        this.receive_num = receive_num;
    }

    /**
     * One receiving user.
     */
    public static class ReceiveListBean {

        /**
         * Three independent display strings; any may be null when unset.
         */
        private String nickname;
        private String portrait;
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

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
