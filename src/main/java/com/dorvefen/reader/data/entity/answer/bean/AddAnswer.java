/*
 * One answer submission: question id, given answer and correctness flag, all public strings set
 * together by the constructor.
 */
package com.dorvefen.reader.data.entity.answer.bean;

public class AddAnswer {

    public String question_id;
    public String answer;//题目答案 0-错 1-对
    public String is_right;//是否回答正确 0-错 1-对

    public AddAnswer(String question_id, String answer, String is_right) {
        this.question_id = question_id;
        this.answer = answer;
        this.is_right = is_right;
    }
}
