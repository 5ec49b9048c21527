/*
 * Holds one entry of the sort menu: its label, its numeric code and whether it is selected. All
 * three come from the constructor and can be changed later through setters.
 */
package com.dorvefen.reader.data.entity.main.home;

/**
 * One sort option of the shop lists (HomePresenter, SortTypeShopPresenter, MenuHelper).
 */
public class SortTypeEntity {
    /** Text of the option. */
    private String sort;
    /** Sort code, 1 to 5, sent to the server as the presenters' sort_type. */
    private int sort_id;
    /**
     * Each entry holds its own flag, so nothing here stops two entries from being chosen at once;
     * any one-choice rule is up to the code that sets it.
     */
    private boolean choose;

    public SortTypeEntity(String sort, int sort_id, boolean choose) {
        this.sort = sort;
        this.sort_id = sort_id;
        this.choose = choose;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getSort_id() {
        return sort_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
