/*
 * Wraps a list of answer history rows in one field; the getter returns that same list, which is
 * null until set.
 */
package com.dorvefen.reader.data.entity.answer;

import com.dorvefen.reader.data.entity.answer.bean.AnswerHistory;

import java.util.List;

/**
 * Paged "rows" array of the red packet tasks a shop published.
 */
public class HisRedBean {

    private List<AnswerHistory> rows;

    public List<AnswerHistory> getRows() {
        return rows;
    }

    public void setRows(List<AnswerHistory> rows) {
        this.rows = rows;
    }
}
