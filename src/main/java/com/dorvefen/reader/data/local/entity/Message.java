/*
 * Entity that greenDAO maps to table MESSAGE through MessageDao. Content and date are stored as
 * TEXT exactly as given, and id stays null until an insert writes the new row id back.
 */
package com.dorvefen.reader.data.local.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * A cached notice message: content is the JSON of one server row, date when it was cached.
 */
@Entity
public class Message {

    /**
     * Boxed Long so that null can mean not yet saved; MessageDao.hasKey tests exactly that.
     */
    @Id(autoincrement = true)
    private Long id;
    private String content;
    private String date;

    /**
     * Leaves id null, for a row that has not been inserted yet.
     */
    @Keep
    public Message(String content, String date) {
        this.content = content;
        this.date = date;
    }

    @Keep
    public Message(Long id, String content, String date) {
        this.id = id;
        this.content = content;
        this.date = date;
    }

    @Keep
    public Message() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
