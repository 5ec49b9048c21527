/*
 * Holds one start and end pair of a shop's opening hours, made when the shop's work_time text is
 * parsed; both values stay null until set.
 */
package com.dorvefen.reader.data.entity.main.home;

/**
 * One opening period; the shop's work_time holds a JSON array of these as text.
 */
public class ShopDetailTimeBean {
    /** Such as "08:00". */
    private String start_time;
    /**
     * Null until set, like start_time.
     */
    private String end_time;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
