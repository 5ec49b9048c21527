/*
 * Lazily created singleton that opens the message database through MessageDbHelper and holds one
 * DaoMaster and one DaoSession, shared by all callers of getInstance.
 */
package com.dorvefen.reader.data.local;

import com.dorvefen.reader.app.App;
import com.dorvefen.reader.data.local.db.MessageDbHelper;
import com.dorvefen.reader.down.local.greenDao.DaoMaster;
import com.dorvefen.reader.down.local.greenDao.DaoSession;

public class MessageDaoManager {

    private static MessageDaoManager mInstance;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    /**
     * The null check inside the lock stops two threads that both passed the outer check from each
     * building an instance.
     */
    public static MessageDaoManager getInstance() {
        if (mInstance == null) {
            synchronized (MessageDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new MessageDaoManager();
                }
            }
        }
        return mInstance;
    }

    private MessageDaoManager() {
        if (mInstance == null) {
            // The helper and the writable database are created only once, when the first
            // getInstance call runs this constructor.
            MessageDbHelper dbHelper = new MessageDbHelper(App.getContext());
            mDaoMaster = new DaoMaster(dbHelper.getWritableDatabase());
            mDaoSession = mDaoMaster.newSession();
        }
    }


    public DaoMaster getMaster() {
        return mDaoMaster;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }
}
