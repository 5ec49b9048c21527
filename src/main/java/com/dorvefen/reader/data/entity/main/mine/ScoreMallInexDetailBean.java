/*
 * Holds one points mall item for its detail page: name, category, points cost, count left, an HTML
 * body and a list of image URLs, all stored as given with no parsing.
 */
package com.dorvefen.reader.data.entity.main.mine;

import java.util.List;

/**
 * One points mall item in full; content is HTML.
 */
public class ScoreMallInexDetailBean {

    private String name;
    private String cat_name;
    /**
     * score and surplus_num are text, so parse them before comparing; Integer.parseInt throws
     * NumberFormatException on empty or non-numeric text, and a string comparison puts "10" before
     * "9".
     */
    private String score;
    private String surplus_num;
    private String content;
    private List<String> images;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSurplus_num() {
        return surplus_num;
    }

    public void setSurplus_num(String surplus_num) {
        this.surplus_num = surplus_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
