/*
 * Gson-mapped list of shop categories. Each element of the "data" array becomes a DataBean. The
 * class can also be built in code through the two-argument constructor.
 */
package com.dorvefen.reader.data.entity.answer;

import java.util.List;

/**
 * The shop categories in a "data" array.
 */
public class ShopCatsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category; checked is local selection state, not sent by the server.
     */
    public static class DataBean {

        private String id;
        private String name;
        /**
         * Gson sets this only when the JSON has a "checked" key, so parsed and constructed
         * categories both start unchecked.
         */
        private boolean checked;

        /**
         * Used by Gson.
         */
        public DataBean() {
        }

        /**
         * Declaring this constructor removes Java's implicit no-arg one, so the empty constructor
         * above must stay. Objects built here start with checked false.
         */
        public DataBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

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

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
