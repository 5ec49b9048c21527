/*
 * Pairs a tab label with a checked flag that defaults to false; keeping exactly one tab checked is
 * left to the code that builds the tabs.
 */
package com.dorvefen.reader.data.entity.main;

/**
 * One order filter tab built by OrderFrgment.
 */
public class OrderTypeBean {
    /** Text of the tab. */
    private String type;
    private boolean checked;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
