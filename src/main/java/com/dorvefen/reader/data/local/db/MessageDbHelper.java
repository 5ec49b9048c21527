/*
 * Opens the SQLite database "message.db" through the generated greenDAO DaoMaster.OpenHelper and
 * adds only version logging to the upgrade step. The null third constructor argument selects the
 * default cursor factory.
 */
package com.dorvefen.reader.data.local.db;

import android.content.Context;
import android.util.Log;

import com.dorvefen.reader.down.local.greenDao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class MessageDbHelper extends DaoMaster.OpenHelper {


    public static final String DB_NAME = "message.db";
    public MessageDbHelper(Context context) {
        super(context, DB_NAME, null);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The parent's own upgrade handling runs first, so the logging below reflects a database
        // it has already processed.
        super.onUpgrade(db, oldVersion, newVersion);
        Log.i("version", oldVersion + "---先前和更新之后的版本---" + newVersion);
        if (oldVersion < newVersion) {
            Log.i("version", oldVersion + "---先前和更新之后的版本---" + newVersion);
        }
    }

}
