/*
 * Gson-mapped list of question categories. Each element of the "data" array becomes one DataBean,
 * and the list stays null when the key is absent.
 */
package com.dorvefen.reader.data.entity.answer;

import java.util.List;

/**
 * The question categories in a "data" array.
 */
public class QuestionCatListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category; choose is local selection state, not sent by the server.
     */
    public static class DataBean {

        private String id;
        private String name;
        /**
         * The count stays text as sent. It needs parsing before arithmetic or numeric comparison,
         * since "9" sorts after "10" as a string.
         */
        private String question_num;
        /**
         * Gson sets this only when the JSON has a "choose" key, so every freshly parsed category
         * starts at false. The flag lives only in this object and is gone once the list is parsed
         * again.
         */
        private boolean choose;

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

        public String getQuestion_num() {
            return question_num;
        }

        public void setQuestion_num(String question_num) {
            this.question_num = question_num;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
