/*
 * Holds the reply to a sign-in as one text value, null if never set.
 */
package com.dorvefen.reader.data.entity.main.mine;

/**
 * Reply to a sign-in: the points it earned.
 */
public class SignDoBean {

    private String score;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
