/*
 * Wraps a list of answer history rows in one field whose getter returns the stored list itself, so
 * changes through it affect this bean.
 */
package com.dorvefen.reader.data.entity.answer;

import com.dorvefen.reader.data.entity.answer.bean.AnswerHistory;

import java.util.List;

/**
 * Paged "rows" array of red packet tasks the user answered.
 */
public class AnswerRedPackeBean {

    private List<AnswerHistory> rows;

    public List<AnswerHistory> getRows() {
        return rows;
    }

    public void setRows(List<AnswerHistory> rows) {
        this.rows = rows;
    }
}
