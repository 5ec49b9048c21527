/*
 * Gson-mapped answer option of an id and a label. Gson fills name directly by field name.
 */
package com.dorvefen.reader.data.entity.answer.bean;

/**
 * One answer option of a question; name is also read directly.
 */
public class AnswerBean {

    private String id;
    /**
     * Public, so direct writes and setName change the same field.
     */
    public String name;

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
}
