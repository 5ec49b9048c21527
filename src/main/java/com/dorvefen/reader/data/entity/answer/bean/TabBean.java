/*
 * A tab's id and label, set together through the only constructor.
 */
package com.dorvefen.reader.data.entity.answer.bean;

/**
 * A tab: the id is its tag, the name its label.
 */
public class TabBean {

    private String id;
    private String name;

    /**
     * The only constructor, so no no-arg form exists. Both values can be replaced later through
     * the setters.
     */
    public TabBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
