/*
 * Gson-mapped list of a category's questions. Each element of the "data" array becomes one
 * DataBean, and the list stays null when the key is absent.
 */
package com.dorvefen.reader.data.entity.answer;

import java.util.List;

/**
 * The questions of a category in a "data" array.
 */
public class QuestionListsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One question; choose is local selection state, not sent by the server.
     */
    public static class DataBean {

        private String id;
        private String title;
        /**
         * Defaults to false on every parse. Toggling it changes only this object, so a reloaded
         * list starts with nothing chosen.
         */
        private boolean choose;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
