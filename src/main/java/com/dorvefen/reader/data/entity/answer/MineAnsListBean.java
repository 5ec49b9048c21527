/*
 * Wraps a list of answer records. Each row holds four text fields with plain accessors, and the
 * getter returns the stored list itself.
 */
package com.dorvefen.reader.data.entity.answer;

import java.util.List;

/**
 * Paged "rows" array of the user's answer records.
 */
public class MineAnsListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One record; create_time is unix seconds as text.
     */
    public static class RowsBean {

        /**
         * Seconds as text; multiply by 1000 for millisecond time APIs, so "120" is 120000 ms.
         */
        private String create_time;
        /**
         * right_num and total_num are counts as text. A score like "3/5" comes from parsing both
         * with Integer.parseInt, which throws on null or non-numeric text.
         */
        private String right_num;
        private String task_id;
        private String total_num;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRight_num() {
            return right_num;
        }

        public void setRight_num(String right_num) {
            this.right_num = right_num;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }
    }
}
