/*
 * Keeps a local SQLite queue of connection strings in a CONNECTIONS table (plus an EVENTS table)
 * behind one cached database handle, which every public method reopens through openDatabase before
 * use. insertConnection appends rows, getFirstConnection reads the oldest row as an ID/value pair,
 * and deleteConnection removes a row by that ID, so a caller can drain the queue in insertion
 * order. Errors go to the SDK exception handler instead of being thrown, so callers get default
 * results on failure: an array of nulls, or false.
 */
package velverix.analytics.handler;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import velverix.context.utility.Utility;

class AnalyticsDatabase extends SQLiteOpenHelper {

    /**
     * Shared by all methods and replaced only when missing or closed; stays null if the first open
     * fails.
     */
    private SQLiteDatabase database = null;

    AnalyticsDatabase(Context context) {
        super(context, "ContextAnalytics", null, 1);
        openDatabase();
    }

    /**
     * Opens a new handle only when there is none or it was closed, so repeated calls reuse one
     * connection; the first open of a new file also triggers onCreate.
     */
    private void openDatabase() {
        try {
            if (database == null || !database.isOpen()) {
                database = getReadableDatabase();
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    public void insertConnection(String connectionData) {
        try {
            openDatabase();
            database.execSQL("INSERT INTO CONNECTIONS(CONNECTION) VALUES(?);", new Object[]{connectionData});
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    public String[] getFirstConnection() {
        synchronized (this) {
            openDatabase();
            // Slot 0 gets the ID column and slot 1 the CONNECTION column, following the table's
            // column order because no projection is given; both stay null when the table is empty.
            String[] result = new String[2];
            Cursor cursor = null;

            try {
                // Ordering by ID ascending with a limit of "1" returns only the oldest queued row.
                cursor = database.query(
                        "CONNECTIONS",
                        null,
                        null,
                        null,
                        null,
                        null,
                        "ID ASC",
                        "1"
                );

                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    result[0] = cursor.getString(0);
                    result[1] = cursor.getString(1);
                }
                cursor.close();
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            return result;
        }
    }

    @Override
    public void finalize() {
        close();
        try {
            if (database != null && database.isOpen()) {
                database.close();
            }
            super.finalize();
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            // The autoincrement ID keeps ID order equal to insertion order, which
            // getFirstConnection relies on.
            sqLiteDatabase.execSQL("CREATE TABLE CONNECTIONS (ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, CONNECTION TEXT NOT NULL);");
            sqLiteDatabase.execSQL("CREATE TABLE EVENTS (ID INTEGER UNIQUE NOT NULL, EVENT TEXT NOT NULL);");
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * The constructor fixes the schema version at 1, so there is no migration step.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * The string id is bound as a parameter, and SQLite applies numeric affinity when comparing it
     * with the INTEGER ID column, so "5" matches row 5.
     */
    public void deleteConnection(String id) {
        try {
            openDatabase();
            database.execSQL("DELETE FROM CONNECTIONS WHERE ID = ?;", new Object[]{id});
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    public boolean isConnectionTableEmpty() {
        boolean isEmpty = false;
        Cursor cursor = null;
        try {
            openDatabase();
            cursor = database.query(
                    "CONNECTIONS",
                    null,
                    null,
                    null,
                    null,
                    null,
                    "ID ASC",
                    "1");
            // If the query throws, isEmpty keeps its initial false, so an error reads as a
            // non-empty table.
            isEmpty = cursor == null || cursor.getCount() <= 0;
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return isEmpty;
    }

} // end of class
