/*
 * Gson-mapped country entry. Its name and dialling code are text, and getPinyin supplies the sort
 * key for the PyEntity interface.
 */
package com.dorvefen.reader.data.entity.login;

import android.support.annotation.NonNull;

import com.dorvefen.reader.call.PyEntity;
import com.github.promeg.pinyinhelper.Pinyin;

/**
 * One entry of assets/Country_Code.json, which CountryPresenter reads with Gson; the picker groups
 * the entries by the pinyin of their names.
 */
public class CountryCodeBean implements PyEntity {
    /**
     * name : 中国
     * code : 86
     */

    private String name;
    /**
     * The dialling code without "+".
     */
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @NonNull
    @Override
    public String getPinyin() {
        // A null name returns "" so the @NonNull promise holds. Otherwise the pinyin of each
        // character is joined with the empty separator, so a two-character name gives one unbroken
        // string.
        return name == null ? "" : Pinyin.toPinyin(name, "");
    }
}
