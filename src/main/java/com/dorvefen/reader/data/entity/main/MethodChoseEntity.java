/*
 * Pairs a name with a chosen flag that starts false. Nothing here keeps only one row chosen, so
 * the owner of the list must clear the other rows when it sets one.
 */
package com.dorvefen.reader.data.entity.main;

/**
 * One row of a single-choice method list (MethodRecycleViewAdapter).
 */
public class MethodChoseEntity {
    private String name;
    /** Whether this row is the chosen one. */
    private boolean choose;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
