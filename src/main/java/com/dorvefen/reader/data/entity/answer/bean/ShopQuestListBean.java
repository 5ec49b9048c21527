/*
 * Gson-mapped question. All four fields are plain text, and answer carries an encoded list that
 * still needs its own parse.
 */
package com.dorvefen.reader.data.entity.answer.bean;

/**
 * A question of a published task; answer is the JSON array of its options.
 */
public class ShopQuestListBean {

    private String analysis;
    /**
     * A String field, so the server must send the options as a JSON-encoded string. A raw array
     * here would make Gson fail with a syntax error, and the options still need their own parse
     * afterwards.
     */
    private String answer;
    /**
     * Kept as text, with no check here against the parsed options.
     */
    private String right_key;
    private String title;

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getRight_key() {
        return right_key;
    }

    public void setRight_key(String right_key) {
        this.right_key = right_key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
