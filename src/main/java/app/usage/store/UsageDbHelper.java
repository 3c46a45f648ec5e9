/*
 * Creates and versions the SQLite file userdata.db, which holds the one table currentappdata that
 * UsageStore uses for every kind of record. At schema version 3, a new database gets all ten
 * columns from onCreate, while an older file gains extra and camp_id step by step in onUpgrade.
 */
package app.usage.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import velverix.context.utility.Utility;

public class UsageDbHelper extends SQLiteOpenHelper {
    /**
     * UsageStore reads and writes columns by index into this array, and every query projects
     * exactly this array, so readRecord's positions 0 to 9 follow this order even though onCreate
     * declares camp_id second.
     */
    public static final String[] columns = {"_id", "name", "package", "first", "updated", "counts", "lastused", "timestamp_epoch", "extra", "camp_id"};

    public UsageDbHelper(Context context) {
        // Raising this number makes an existing file run onUpgrade, so a new column needs both an
        // onUpgrade step and a place in onCreate.
        super(context, "userdata.db", (SQLiteDatabase.CursorFactory) null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table currentappdata(_id integer primary key autoincrement, camp_id text, name text, package text, first integer, updated integer, counts integer, lastused integer, timestamp_epoch integer, extra text " + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            /* Adds the columns introduced by newer schema versions */
            if (oldVersion < 2 && newVersion >= 2) {
                db.execSQL("alter table currentappdata add column extra text");
            }
            // The steps are independent, so going from version 1 to 3 runs both alters in order.
            if (oldVersion < 3 && newVersion >= 3) {
                db.execSQL("alter table currentappdata add column camp_id text");
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }
}
