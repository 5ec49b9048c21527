/*
 * Holds the greenDAO session for the Message and SearchRecord entities. The constructor gives each
 * DAO its own copy of its DaoConfig with an identity scope of the requested type. It then
 * registers each DAO against its entity class on the base session. clear() empties both identity
 * scopes.
 */
package com.dorvefen.reader.down.local.greenDao;

import com.dorvefen.reader.data.local.entity.Message;
import com.dorvefen.reader.data.local.entity.SearchRecord;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig messageDaoConfig;
    private final DaoConfig searchRecordDaoConfig;

    private final MessageDao messageDao;
    private final SearchRecordDao searchRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so this session's identity scope stays separate from the shared
        // entry in daoConfigMap; the map must contain an entry for MessageDao.
        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        searchRecordDaoConfig = daoConfigMap.get(SearchRecordDao.class).clone();
        searchRecordDaoConfig.initIdentityScope(type);

        messageDao = new MessageDao(messageDaoConfig, this);
        searchRecordDao = new SearchRecordDao(searchRecordDaoConfig, this);

        registerDao(Message.class, messageDao);
        registerDao(SearchRecord.class, searchRecordDao);
    }
    
    /**
     * Empties only the cached entity instances of both identity scopes.
     */
    public void clear() {
        messageDaoConfig.clearIdentityScope();
        searchRecordDaoConfig.clearIdentityScope();
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public SearchRecordDao getSearchRecordDao() {
        return searchRecordDao;
    }

}
