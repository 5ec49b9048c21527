/*
 * Holds two int codes with plain accessors. Both default to 0 when unset, so an unset value cannot
 * be told apart from an explicit 0.
 */
package com.dorvefen.reader.data.entity.answer;

/**
 * The user's shop application state: status and shop type.
 */
public class GetStatusBean {

    private int status;
    private int type;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
