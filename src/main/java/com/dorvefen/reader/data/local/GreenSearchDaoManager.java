/*
 * Lazily created singleton that opens the search database through MySearchDbHelper and keeps one
 * DaoMaster and one DaoSession for the whole process. The first getInstance call builds them, and
 * later calls return the same instance, so every caller shares one session.
 */
package com.dorvefen.reader.data.local;

import com.dorvefen.reader.app.App;
import com.dorvefen.reader.data.local.db.MySearchDbHelper;
import com.dorvefen.reader.down.local.greenDao.DaoMaster;
import com.dorvefen.reader.down.local.greenDao.DaoSession;

public class GreenSearchDaoManager {

    private static GreenSearchDaoManager mInstance;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    public static GreenSearchDaoManager getInstance() {
        if (mInstance == null) {
            synchronized (GreenSearchDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new GreenSearchDaoManager();
                }
            }
        }
        return mInstance;
    }

    private GreenSearchDaoManager() {
        if (mInstance == null) {
            MySearchDbHelper dbHelper = new MySearchDbHelper(App.getContext());
            // The writable database is opened on whichever thread first calls getInstance.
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
