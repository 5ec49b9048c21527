/*
 * Gives the app one shared access point to the greenDAO Message table. The DAO is taken once from
 * the MessageDaoManager session when the instance is first built. Messages are inserted one at a
 * time or from a list, removed all at once, or read back in full.
 */
package com.dorvefen.reader.manager;

import com.dorvefen.reader.data.local.MessageDaoManager;
import com.dorvefen.reader.data.local.entity.Message;
import com.dorvefen.reader.down.local.greenDao.MessageDao;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class MessageLocalManager {
    private MessageDao messageDao;
    private static MessageLocalManager mInstance;

    /**
     * Double-checked locking: the lock is taken only while the instance is still missing. The
     * inner check stops two threads that both saw null from each building an instance.
     */
    public static MessageLocalManager getInstance() {
        if (mInstance == null) {
            synchronized (MessageLocalManager.class) {
                if (mInstance == null) {
                    mInstance = new MessageLocalManager();
                }
            }
        }
        return mInstance;
    }

    private MessageLocalManager() {
        messageDao = MessageDaoManager.getInstance().getSession().getMessageDao();
    }

    /**
     * 插入单条消息到本地数据库
     */
    public void insertMessage(Message message) {
        messageDao.insert(message);
    }

    /**
     * Inserts each message with its own insert call, in list order; a null list throws
     * NullPointerException and an empty list does nothing.
     */
    public void insertListMessage(List<Message> messages) {
        for (Message msg : messages){
            insertMessage(msg);
        }
    }

    /**
     * 删除所有消息
     */
    public void deleteAllMessage() {
        messageDao.deleteAll();
    }

    /**
     * 获取所有消息
     */
    public List<Message> getListMessage() {
        // No where clause or ordering, so every row comes back in whatever order the database
        // returns.
        QueryBuilder<Message> qb = messageDao.queryBuilder();
        Query<Message> query = qb.build();
        return query.list();
    }

}
