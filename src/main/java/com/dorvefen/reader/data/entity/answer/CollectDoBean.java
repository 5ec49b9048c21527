/*
 * Carries one int status; it defaults to 0 when unset, which reads as not collected.
 */
package com.dorvefen.reader.data.entity.answer;

/**
 * Result of toggling a shop's favourite state; status is 1 when now collected.
 */
public class CollectDoBean {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
