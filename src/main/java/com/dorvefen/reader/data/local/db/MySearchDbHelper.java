/*
 * Opens the SQLite database "search.db" through the generated greenDAO DaoMaster.OpenHelper and
 * adds only version logging to the upgrade step. It is built the same way as the message database
 * helper but uses a separate file.
 */
package com.dorvefen.reader.data.local.db;

import android.content.Context;
import android.util.Log;

import com.dorvefen.reader.down.local.greenDao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class MySearchDbHelper extends DaoMaster.OpenHelper {
    public final static String DB_SEARCH = "search.db";

    public MySearchDbHelper(Context context) {
        super(context, DB_SEARCH, null);
    }


    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

        // Parent upgrade handling runs before the log lines, and the second log line is written
        // whenever the version number rises.
        super.onUpgrade(db, oldVersion, newVersion);
        Log.i("version", oldVersion + "---先前和更新之后的版本---" + newVersion);
        if (oldVersion < newVersion) {
            Log.i("version", oldVersion + "---先前和更新之后的版本---" + newVersion);
        }


    }
}
