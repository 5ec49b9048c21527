/*
 * Holds the points screen's reply: the current balance, the income and expense totals, all as
 * text, and one page of point records. The totals sit on the outer object apart from the rows, and
 * nothing here adds the rows up into them.
 */
package com.dorvefen.reader.data.entity.main.mine;

import java.util.List;

/**
 * The points balance, its income and expense totals, and one page of point records.
 */
public class MyScoreBean {

    /**
     * Balance as text; Integer.parseInt("120") gives 120, while a null or blank value throws.
     */
    private String new_score;
    private String income;
    private String expend;
    private List<RowsBean> rows;

    public String getNew_score() {
        return new_score;
    }

    public void setNew_score(String new_score) {
        this.new_score = new_score;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getExpend() {
        return expend;
    }

    public void setExpend(String expend) {
        this.expend = expend;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One point record; type and direction are numeric codes as text.
     */
    public static class RowsBean {

        private String type;
        /**
         * A numeric code as text; its values are not defined here, so checks compare strings.
         */
        private String pay_direction;
        /**
         * The record's amount as text, kept separate from pay_direction.
         */
        private String score;
        /**
         * Seconds as text; parse it and multiply by 1000 to get milliseconds.
         */
        private String createtime;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPay_direction() {
            return pay_direction;
        }

        public void setPay_direction(String pay_direction) {
            this.pay_direction = pay_direction;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
