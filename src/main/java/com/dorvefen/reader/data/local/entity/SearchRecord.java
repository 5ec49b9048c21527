/*
 * Entity that greenDAO maps to table SEARCH_RECORD through SearchRecordDao. Keyword and createTime
 * are stored as TEXT, and id stays null until an insert fills it.
 */
package com.dorvefen.reader.data.local.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * One search keyword; createTime ("yyyy-MM-dd HH:mm:ss") orders the history newest first.
 */
@Entity
public class SearchRecord {

    @Id(autoincrement = true)
    private Long id;
    private String keyword;
    /**
     * Every field of the format has a fixed width, so plain text order matches time order, and a
     * descending string sort on this column gives the newest records first.
     */
    private String createTime;

    @Keep
    public SearchRecord(String keyword, String createTime) {
        this.keyword = keyword;
        this.createTime = createTime;
    }

    /**
     * Used by SearchRecordDao.readEntity to rebuild a stored row together with its id.
     */
    @Keep
    public SearchRecord(Long id, String keyword, String createTime) {
        this.id = id;
        this.keyword = keyword;
        this.createTime = createTime;
    }

    @Keep
    public SearchRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
