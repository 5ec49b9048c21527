/*
 * Gson-mapped flag. A response without a "status" key leaves the int at its default 0, which reads
 * the same as "not yet".
 */
package com.dorvefen.reader.data.entity.answer;

/**
 * Whether the user has filled in the profile (age and sex) needed to answer: status 0 means not yet.
 */
public class PerfectStatBean {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
