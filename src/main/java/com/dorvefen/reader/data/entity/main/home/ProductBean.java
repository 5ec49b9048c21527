/*
 * Holds one product row's name, product name, count and two flags, all set through the constructor
 * and plain getters and setters.
 */
package com.dorvefen.reader.data.entity.main.home;

public class ProductBean {
    /**
     * The constructor does not set this, so it starts at 0 until setCount is called.
     */
    private int count;
    /**
     * A new bean starts unselected and expanded, so isIschoose returns false and isExpanded
     * returns true.
     */
    private boolean ischoose = false;
    private boolean expanded = true;
    private String name;
    private String procutName;

    public ProductBean(String name, String procutName) {
        this.name = name;
        this.procutName = procutName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isIschoose() {
        return ischoose;
    }

    public void setIschoose(boolean ischoose) {
        this.ischoose = ischoose;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProcutName() {
        return procutName;
    }

    public void setProcutName(String procutName) {
        this.procutName = procutName;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
