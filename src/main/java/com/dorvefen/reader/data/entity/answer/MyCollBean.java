/*
 * Wraps a list of collected shop rows. Each static row holds six text fields, and the getter
 * returns the stored list itself, which is null until set.
 */
package com.dorvefen.reader.data.entity.answer;

import java.util.List;

/**
 * Paged "rows" array of the shops the user collected.
 */
public class MyCollBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One shop; distance and task_nums are numbers as text.
     */
    public static class RowsBean {

        /**
         * Has a getter but no setter here, so it stays null unless the field is filled directly.
         */
        private String id;
        private String address;
        /**
         * Kept as text, so "10" sorts before "9". Parse with Double.parseDouble before comparing;
         * it throws on null or non-numeric text.
         */
        private String distance;
        private String logo;
        private String name;
        /**
         * Integer.parseInt("3") gives 3 and throws NumberFormatException on null or non-numeric
         * text.
         */
        private String task_nums;

        public String getId() {
            return id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTask_nums() {
            return task_nums;
        }

        public void setTask_nums(String task_nums) {
            this.task_nums = task_nums;
        }
    }
}
