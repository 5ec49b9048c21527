/*
 * Holds one self-authored question in public fields: a title, two text parts, an error message and
 * an int check flag. Getters and setters cover only some of these fields; id and listId are
 * reached directly.
 */
package com.dorvefen.reader.data.entity.answer.bean;

public class SelfQuestion {
    /***
     {"id":1,"title":"问题5","questionOne":"","questionTwo":"答案1","check":1}，
     */

    public int id;
    public String title;
    public String questionOne;
    public String questionTwo;
    public String listId;
    public String error_text;
    /**
     * check is an int read and written through getCheck and setCheck; the sample comment shows it
     * as 1.
     */
    public int check;


    public String getError_text() {
        return error_text;
    }

    public void setError_text(String error_text) {
        this.error_text = error_text;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestionOne() {
        return questionOne;
    }

    public void setQuestionOne(String questionOne) {
        this.questionOne = questionOne;
    }

    public String getQuestionTwo() {
        return questionTwo;
    }

    public void setQuestionTwo(String questionTwo) {
        this.questionTwo = questionTwo;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
