/*
 * Gson-mapped wrapper of one text field. The amount stays a string exactly as the server sent it,
 * and null if the key is absent.
 */
package com.dorvefen.reader.data.entity.answer;

/**
 * The bond (deposit) amount.
 */
public class PersonalBandBean {

    private String bond;

    public String getBond() {
        return bond;
    }

    public void setBond(String bond) {
        this.bond = bond;
    }
}
