/*
 * Mutable holder with no logic of its own: each setter stores the value as given and each getter
 * returns it, so every field stays null until it is set.
 */
package com.dorvefen.reader.data.entity.main.order;

import java.util.List;

/**
 * The rider of an order: name, avatar, expected delivery time (seconds) and labels.
 */
public class RiderDetailInfoBean {

    private String nickname;
    private String portrait;
    /**
     * Kept as the raw string; nothing here parses it into a number.
     */
    private String expect_time;
    /**
     * setTag stores the caller's list object itself, so later changes to that list show through
     * getTag.
     */
    private List<String> tag;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getExpect_time() {
        return expect_time;
    }

    public void setExpect_time(String expect_time) {
        this.expect_time = expect_time;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }
}
