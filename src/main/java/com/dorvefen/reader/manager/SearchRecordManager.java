/*
 * Keeps a short search history in the greenDAO SearchRecord table through one shared instance.
 * insertRecord keeps each keyword unique and trims the table to the newest MAX_COUNT rows by
 * creation time. It reuses getDescRecordList for that ordering. The other methods read the list
 * newest first or delete one record or all of them.
 */
package com.dorvefen.reader.manager;

import com.dorvefen.reader.data.local.GreenSearchDaoManager;
import com.dorvefen.reader.data.local.entity.SearchRecord;
import com.dorvefen.reader.down.local.greenDao.SearchRecordDao;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class SearchRecordManager {
    private SearchRecordDao searchRecordDao;
    private static SearchRecordManager mInstance;
    /**
     * Upper bound on stored records, applied after every insert.
     */
    private int MAX_COUNT = 10;

    private SearchRecordManager() {
        searchRecordDao = GreenSearchDaoManager.getInstance().getSession().getSearchRecordDao();
    }

    /**
     * The lock is taken only while no instance exists; the inner check keeps a second thread from
     * building another.
     */
    public static SearchRecordManager getInstance() {
        if (mInstance == null) {
            synchronized (SearchRecordManager.class) {
                if (mInstance == null) {
                    mInstance = new SearchRecordManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Exposes the DAO so callers can run queries this class does not provide.
     */
    public SearchRecordDao getSearchRecordDao(){
        return searchRecordDao;
    }

    /**
     * 插入单条搜索记录到本地数据库，去掉同关键词的旧记录并只保留最新的 MAX_COUNT 条
     */
    public void insertRecord(SearchRecord searchRecord) {
        // Removes every earlier row with the same keyword first, so a repeated search moves to the
        // top instead of appearing twice.
        QueryBuilder<SearchRecord> qb = searchRecordDao.queryBuilder();
        qb.where(SearchRecordDao.Properties.Keyword.eq(searchRecord.getKeyword()));
        Query<SearchRecord> query = qb.build();
        List<SearchRecord> list = query.list();
        for (SearchRecord sr : list) {
            searchRecordDao.delete(sr);
        }
        searchRecordDao.insert(searchRecord);
        // Trimming relies on the newest-first order. With MAX_COUNT 10 and 11 rows, the loop runs
        // only for i = 10 and deletes the single oldest row.
        List<SearchRecord> allList = getDescRecordList();
        if (allList.size() > MAX_COUNT) {
            for (int i = MAX_COUNT; i < allList.size(); i++) {
                searchRecordDao.delete(allList.get(i));
            }
        }
    }

    /**
     * 按创建时间倒序获取所有搜索记录
     */
    public List<SearchRecord> getDescRecordList() {
        // Rows with equal CreateTime keep whatever relative order the database gives.
        QueryBuilder<SearchRecord> qb = searchRecordDao.queryBuilder();
        qb.orderDesc(SearchRecordDao.Properties.CreateTime);
        return qb.list();
    }

    /**
     * 删除所有搜索记录
     */
    public void deleteAllRecord() {
        searchRecordDao.deleteAll();
    }

    /**
     * 删除单条搜索记录
     */
    public void deletePushInfo(SearchRecord searchRecord) {
        searchRecordDao.delete(searchRecord);
    }
}
