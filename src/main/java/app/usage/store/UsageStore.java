/*
 * Keeps a single process-wide store over the currentappdata table, where every record kind shares
 * one table and is told apart only by its name column. getInstance builds the instance once and
 * opens a writable database that all later calls use through the database field. Inserts, updates,
 * deletes and queryRecords run on the caller's thread, while queryTable builds a filter per
 * UsageTable kind, runs it as an executor task and blocks until it ends. loadAll chains four
 * queryTable calls. Failures are passed to Utility.handleSDKException and the methods return -1, 0
 * or an empty or partial list instead of throwing.
 */
package app.usage.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import velverix.context.utility.Utility;
import velverix.taskmanager.task.CompletionListener;
import velverix.taskmanager.task.TaskExecutor;

public class UsageStore {

    /**
     * Each constant carries the string that queryTable compares with the name column, and toString
     * returns it. The four with an empty string are selected by other values instead: sessions by
     * start and end, installs by install and remove, and EAppUsageSearch by time, the same value
     * as EAppUsageTbl.
     */
    public enum UsageTable {
        EAppUsageTbl("time"),
        EAppUsageSearch(""),
        EAppSessionTbl(""),
        EAppInstallTbl(""),
        EAppFeedbackCmpTbl("feedback"),
        EAppPushCmpTbl("pushcmp"),
        EAppInAppCmpTbl("inappcmp"),
        EAppRatingCmpTbl("ratingcmp"),
        EAppSurveyCmpTbl("surveycmp"),
        EAppAtRiskCmpTbl("atriskcmp"),
        EAppFunnelCmpTbl("funnelcmp"),
        ELocationMatchedtbl("locationmatched"),
        ELocationFrequentTbl("locationfrequent"),
        EGeoFrequentTbl("geofrequent"),
        ELocationCachedTbl("locationcached"),
        EWifiMatchedTbl("wifimatched"),
        EWifiFrequentTbl("wififrequent"),
        EWifiScannedTbl("wifiscanned"),
        ENetworkCurrentTbl("networkcurrent"),
        EBatteryCurrentTbl("batterycurrent"),
        EBtCurrentTbl("btcurrent"),
        EPlaceCurrentTbl("placecurrent"),
        ECacheDemographicsTbl("cachedemographics"),
        EGenderFrequentTbl("genderfrequent"),
        EInterestFrequentTbl("interestfrequent"),
        EEventsFrequentTbl("eventsfrequent"),
        EHeightFrequentTbl("heightfrequent"),
        EWeightFrequentTbl("weightfrequent"),
        EActivityCurrentTbl("activitycurrent"),
        EActivityHistoryTbl("activityhistory"),
        EPedometerHistoryTbl("pedometerhistory"),
        EIPCurrentTbl("ipcurrent"),
        EUserProfileTbl("userprofile"),
        ECachedApiCallsTbl("cachedapicalls"),
        ECampaignHistoryTbl("campaignhistory"),
        ECampaignExecStatsTbl("cmpaignexecstats");


        /**
         * A value of the name column inside currentappdata, not the name of an SQL table.
         */
        private final String tableName;

        UsageTable(String tableName) {
            this.tableName = tableName;
        }

        @Override
        public String toString() {
            return tableName;
        }
    }

    /**
     * Assigned once inside the synchronized getInstance and never cleared afterwards.
     */
    private static UsageStore instance;
    /**
     * Stays null if opening failed, and every method that uses it then hits a
     * NullPointerException, which is caught and logged.
     */
    private SQLiteDatabase database;
    private UsageDbHelper dbHelper;

    private UsageStore() {
    }

    /**
     * Has no body, so the flag changes nothing.
     */
    public static void setDebugMode(boolean debug) {
    }

    /**
     * Writes columns 1 to 9 and leaves _id out so SQLite assigns the next autoincrement id. The
     * new id, or -1 on failure, is returned but not stored back into the record, so a caller must
     * call setRowId with it before updateRecord or deleteRecord can find the row.
     */
    public long insertRecord(UsageRecord record) {
        long retCode = -1;
        try {
            ContentValues values = new ContentValues();
            values.put(UsageDbHelper.columns[1], record.getName());
            values.put(UsageDbHelper.columns[2], record.getPackageName());
            values.put(UsageDbHelper.columns[3], record.getFirstInstall());
            values.put(UsageDbHelper.columns[4], record.getLastUpdate());
            values.put(UsageDbHelper.columns[5], record.getUsedCount());
            values.put(UsageDbHelper.columns[6], record.getLastUsed());
            values.put(UsageDbHelper.columns[7], record.getTimestampEpoch());
            values.put(UsageDbHelper.columns[8], record.getExtra());
            values.put(UsageDbHelper.columns[9], record.getCampId());

            try {
                retCode = database.insert("currentappdata", null, values);
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        return retCode;
    }

    /**
     * Overwrites every column except _id on the row whose _id equals the record's rowId and
     * returns the number of rows changed. For example, rowId 42 builds the filter _id=42 and
     * returns 1 if that row exists, while the default rowId -1 or an exception yields 0.
     */
    public int updateRecord(UsageRecord record) {
        int retCode = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(UsageDbHelper.columns[1], record.getName());
            values.put(UsageDbHelper.columns[2], record.getPackageName());
            values.put(UsageDbHelper.columns[3], record.getFirstInstall());
            values.put(UsageDbHelper.columns[4], record.getLastUpdate());
            values.put(UsageDbHelper.columns[5], record.getUsedCount());
            values.put(UsageDbHelper.columns[6], record.getLastUsed());
            values.put(UsageDbHelper.columns[7], record.getTimestampEpoch());
            values.put(UsageDbHelper.columns[8], record.getExtra());
            values.put(UsageDbHelper.columns[9], record.getCampId());
            // The id is a long joined straight into the filter text, so no selection arguments are
            // needed.
            retCode = database.update("currentappdata", values, UsageDbHelper.columns[0] + "=" + record.getRowId(), null);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        return retCode;
    }

    /**
     * Closes the shared database when the garbage collector finalizes the instance; the open check
     * keeps it from closing twice after closeAll.
     */
    @Override
    public void finalize()
    {
        try
        {
            super.finalize();
            if((database != null) && database.isOpen())
            {
                database.close();
            }
        }
        catch (Throwable e)
        {
            Utility.handleSDKException("SDK", e);
        }
    }

    /**
     * Reads by position, so the cursor must project UsageDbHelper.columns in that order. extra and
     * campId each sit in their own try, so a failure on either keeps the fields read before it and
     * leaves its field at the empty default. Any other failure returns the record as far as it was
     * filled.
     */
    private UsageRecord readRecord(Cursor cursor) {
        UsageRecord record = new UsageRecord();

        try {
            record.setRowId(cursor.getLong(0));
            record.setName(cursor.getString(1));
            record.setPackageName(cursor.getString(2));
            record.setFirstInstall(cursor.getLong(3));
            record.setLastUpdate(cursor.getLong(4));
            record.setUsedCount(cursor.getInt(5));
            record.setLastUsed(cursor.getLong(6));
            record.setTimestampEpoch(cursor.getLong(7));
            try {
                record.setExtra(cursor.getString(8));
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }
            try {
                record.setCampId(cursor.getString(9));
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        return record;
    }

    /**
     * The class lock stops two threads from each creating and opening a store. If opening fails,
     * the instance is still kept, and later calls return it without trying to open the database
     * again.
     */
    public static synchronized UsageStore getInstance(Context context) {
        try {
            if (instance == null) {
                instance = new UsageStore();
                instance.openDatabase(context);
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
        return instance;
    }

    /**
     * Runs at the end of every queryTable task but has no body.
     */
    private void reset() {

    }

    /**
     * Returns the push, in-app, rating and survey rows in that order as one list. Each call blocks
     * until its own query task ends. For example, 2 push rows, 0 in-app, 1 rating and 3 survey
     * rows give a list of 6 with the push rows first. The 0 and empty package arguments are
     * ignored for these four kinds.
     */
    public List<UsageRecord> loadAll() {
        List<UsageRecord> lstRecords = new ArrayList();
        try {
            List<UsageRecord> lstInstallRecords = queryTable(UsageTable.EAppPushCmpTbl, 0, "");
            if ((lstInstallRecords != null) && (lstInstallRecords.size() > 0)) {
                for (int i = 0; i < lstInstallRecords.size(); i++) {
                    UsageRecord record = lstInstallRecords.get(i);
                    lstRecords.add(record);
                }
            }

            lstInstallRecords = queryTable(UsageTable.EAppInAppCmpTbl, 0, "");
            if ((lstInstallRecords != null) && (lstInstallRecords.size() > 0)) {
                for (int i = 0; i < lstInstallRecords.size(); i++) {
                    UsageRecord record = lstInstallRecords.get(i);
                    lstRecords.add(record);
                }
            }
            lstInstallRecords = queryTable(UsageTable.EAppRatingCmpTbl, 0, "");
            if ((lstInstallRecords != null) && (lstInstallRecords.size() > 0)) {
                for (int i = 0; i < lstInstallRecords.size(); i++) {
                    UsageRecord record = lstInstallRecords.get(i);
                    lstRecords.add(record);
                }
            }
            lstInstallRecords = queryTable(UsageTable.EAppSurveyCmpTbl, 0, "");
            if ((lstInstallRecords != null) && (lstInstallRecords.size() > 0)) {
                for (int i = 0; i < lstInstallRecords.size(); i++) {
                    UsageRecord record = lstInstallRecords.get(i);
                    lstRecords.add(record);
                }
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        return lstRecords;
    }

    //runs the query as a background task and waits for its result
    public List<UsageRecord> queryTable(final UsageTable table, final long firstInstall, final String packageName) {
        // Final because the task thread fills it inside the listener and the caller returns the
        // same list afterwards.
        final List<UsageRecord> lstRecords = new ArrayList();
        // All query work sits in onComplete of this listener, which is handed to
        // TaskExecutor.execute below, so it runs off the calling thread.
        CompletionListener completionListener = new CompletionListener() {

            @Override
            public void onComplete() {
                try {
                    Cursor cursor = null;

                    // Every UsageTable constant has a branch below. A constant added without one
                    // would keep this empty selection, and the query would then return every row
                    // of the table.
                    String selection = "";
                    String[] selectionArgs = null;
                    // Stays null in all branches except EPlaceCurrentTbl, leaving row order to
                    // SQLite.
                    String sortOrder = null;
                    if (table == UsageTable.EAppSessionTbl) {
                        selection = "name = ? OR name = ?";
                        selectionArgs = new String[]{"start", "end"};
                    } else if (table == UsageTable.EAppInstallTbl) {
                        selection = "name = ? OR name = ?";
                        selectionArgs = new String[]{"install", "remove"};
                    } else if (table == UsageTable.EAppUsageTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EAppFeedbackCmpTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EAppPushCmpTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EAppInAppCmpTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EAppRatingCmpTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EAppSurveyCmpTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EAppAtRiskCmpTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EAppFunnelCmpTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EAppUsageSearch) {
                        selection = "name = ? AND timestamp_epoch = ? AND package = ? ";
                        selectionArgs = new String[]{"time", Long.toString(firstInstall), packageName};
                    } else if (table == UsageTable.ELocationMatchedtbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.ELocationFrequentTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EGeoFrequentTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.ELocationCachedTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EWifiMatchedTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EWifiFrequentTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EWifiScannedTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.ENetworkCurrentTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EBatteryCurrentTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EBtCurrentTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EPlaceCurrentTbl) {
                        sortOrder = UsageDbHelper.columns[0] + " ASC";
                        if (firstInstall == 0) {
                            selection = "name = ? ";
                            selectionArgs = new String[]{table.toString()};
                        } else {
                            selection = "name = ? AND first = ? ";
                            selectionArgs = new String[]{table.toString(), Long.toString(firstInstall)};
                        }
                    } else if (table == UsageTable.ECacheDemographicsTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EGenderFrequentTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EInterestFrequentTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EEventsFrequentTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EHeightFrequentTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EWeightFrequentTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EActivityCurrentTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EActivityHistoryTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EPedometerHistoryTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EIPCurrentTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.EUserProfileTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.ECachedApiCallsTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.ECampaignHistoryTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    } else if (table == UsageTable.ECampaignExecStatsTbl) {
                        selection = "name = ? ";
                        selectionArgs = new String[]{table.toString()};
                    }
                    // Projects all ten columns in UsageDbHelper.columns order, which readRecord's
                    // positions depend on.
                    cursor = database.query(
                            "currentappdata",              // The table to query
                            UsageDbHelper.columns,    // The columns to return
                            selection,                              // The columns for the WHERE clause
                            selectionArgs,                          // The values for the WHERE clause
                            null,                                   // don't group the rows
                            null,                                   // don't filter by row groups
                            sortOrder                               // The sort order
                    );
                    try {
                        // moveToFirst returns false on an empty result, which leaves the list
                        // empty.
                        if ((cursor != null) && (cursor.moveToFirst())) {
                            while (!cursor.isAfterLast()) {
                                UsageRecord record = readRecord(cursor);
                                lstRecords.add(record);
                                cursor.moveToNext();
                            }

                        }
                    } finally {
                        // Runs even if reading rows throws, so the cursor is closed on every path
                        // out of this block.
                        if ((cursor != null) && (!cursor.isClosed())) {
                            cursor.close();
                        }
                    }

                } catch (OutOfMemoryError e) {
                    // Errors inside the task end the query and are logged; the rows read
                    // so far stay in lstRecords.
                    Utility.handleSDKException("SDK", e);
                    System.gc();

                } catch (Exception e) {
                    // catch (Exception) does not cover Errors, which is why OutOfMemoryError has
                    // its own branch; any other Error leaves onComplete uncaught.
                    Utility.handleSDKException("SDK", e);
                    System.gc();
                }
                // Reached after a normal read and after either caught failure.
                reset();
            }

        };
        // If execute returns null, the method returns at once without waiting, so the list holds
        // whatever the task has added so far.
        Future<Void> future = TaskExecutor.getInstance().execute("getDbData", completionListener);
        if (future != null) {
            try {
                // The unit is seconds, so the caller can block for up to 10000 s, about 2 h 47
                // min. A timeout, an interruption or a failed task makes get throw; the error is
                // logged and the list is returned as it stands.
                future.get(10000, TimeUnit.SECONDS);
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }
        }
        return lstRecords;
    }

    /**
     * Runs on the caller's thread with a raw WHERE clause and sort order. For example,
     * queryRecords("package = ?", new String[]{"p"}, "_id DESC") returns the rows for package p,
     * newest id first. A null matchString returns every row, and a failure returns the rows read
     * so far.
     */
    public List<UsageRecord> queryRecords(String matchString, String selectionArgs[], String sortOrder) {
        List<UsageRecord> lstRecords = new ArrayList();
        try {
            Cursor cursor = null;

            cursor = database.query(
                    "currentappdata",  // The table to query
                    UsageDbHelper.columns, // The columns to return
                    matchString,                       // The columns for the WHERE clause
                    selectionArgs,                        // The values for the WHERE clause
                    null,                            // don't group the rows
                    null,                             // don't filter by row groups
                    sortOrder                            // The sort order
            );
            try {
                if ((cursor != null) && (cursor.moveToFirst())) {
                    while (!cursor.isAfterLast()) {
                        UsageRecord record = readRecord(cursor);
                        lstRecords.add(record);
                        cursor.moveToNext();
                    }
                }
            } finally {
                if ((cursor != null) && (!cursor.isClosed())) {
                    cursor.close();
                }
            }

        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        return lstRecords;
    }

    /**
     * Each close has its own try, so a failure in the first still lets the helper close. A null
     * database, as when the helper could not be built, throws here and is only logged.
     */
    private void closeAll() {
        try {
            database.close();
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        try {
            dbHelper.close();
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

    }

    /**
     * Deletes by _id without reporting how many rows went. A record that was never given a row id,
     * with the default -1, deletes nothing.
     */
    public void deleteRecord(UsageRecord record) {

        long id = record.getRowId();
        try {
            // The id is a long joined into the filter text, so no arguments are bound.
            database.delete("currentappdata", "_id = " + id, null);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
            // A failure is reported twice: once to the SDK handler and once as an info log line
            // with the exception message.
            Utility.loginfo("Exception : " + e.getLocalizedMessage());
        }

    }

    /**
     * Builds the helper and then asks it for a writable database, which creates the schema or runs
     * the version upgrade on first use. An SQLiteException only triggers closeAll, while other
     * failures are logged first. If building the helper fails, dbHelper stays null and the second
     * step throws and is caught. In either failure case database stays null.
     */
    private void openDatabase(Context context) {
        try {
            this.dbHelper = new UsageDbHelper(context);
        } catch (SQLiteException e) {
            this.closeAll();
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
            this.closeAll();
        }

        try {
            // Only this call, not the helper's constructor, creates or upgrades the file through
            // onCreate or onUpgrade.
            this.database = this.dbHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            this.closeAll();
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
            this.closeAll();
        }

    }

    /**
     * Runs the statement as given, returns no result, and only logs a failure, so a caller cannot
     * tell whether it took effect.
     */
    public void execSql(String query) {
        try {
            database.execSQL(query);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }
}
