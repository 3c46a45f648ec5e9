/*
 * Keeps scheduled notification rows in the ORMLite table for NotificationData, looked up and
 * replaced by offerId and listed by notificationTime. Every data method goes through
 * notifications(), which fetches the DAO once and then reuses it. onCreate builds the table, and
 * onUpgrade throws it away and builds it again, so a schema change loses the stored rows.
 */
package ae.quavivik.smiles.core.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

import ae.quavivik.smiles.core.models.settings.getnotificationdetails.NotificationData;

/**
 * The app's SQLite database (ORMLite): the local notifications scheduled for abandoned carts,
 * one per cart type (kept in offerId). Errors are logged and read as "nothing stored".
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = "DatabaseHelper";
    private static final String DATABASE_NAME = "smiles.db";
    /**
     * Raising this makes onUpgrade run on the next open, which drops every stored notification
     * instead of carrying the rows over.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Filled on first use by notifications() and kept for the helper's lifetime, so getDao is
     * called once.
     */
    private Dao<NotificationData, Integer> notificationDao;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // The if-not-exists form lets onUpgrade reuse this method after its drop, and it
            // leaves a table that already exists unchanged.
            TableUtils.createTableIfNotExists(connectionSource, NotificationData.class);
        } catch (SQLException e) {
            Log.e(TAG, "Can't create database", e);
            // Rethrown unchecked because this callback cannot throw SQLException, so opening the
            // database fails instead of going on without the table.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag ignores errors from the drop, so a table that is already missing is
            // still recreated by onCreate.
            TableUtils.dropTable(connectionSource, NotificationData.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            Log.e(TAG, "Can't upgrade database", e);
            throw new RuntimeException(e);
        }
    }

    private Dao<NotificationData, Integer> notifications() throws SQLException {
        if (notificationDao == null) {
            notificationDao = getDao(NotificationData.class);
        }
        return notificationDao;
    }

    /** Stores the notification, replacing an earlier one for the same offerId (cart type). */
    public void addNotification(NotificationData notificationData) {
        try {
            // Deleting first keeps one row per offerId. Adding a second notification for the same
            // offerId removes the first before inserting the new one. A failed delete is logged
            // inside deleteNotificationByOfferId and does not stop create from running.
            deleteNotificationByOfferId(notificationData.getOfferId());
            notifications().create(notificationData);
        } catch (SQLException e) {
            Log.e(TAG, "addNotification", e);
        }
    }

    public NotificationData getNotificationByOfferId(String offerId) {
        try {
            // queryForFirst gives null when no row matches, the same value returned on error, so
            // callers cannot tell the two cases apart.
            return notifications().queryBuilder().where().eq("offerId", offerId).queryForFirst();
        } catch (SQLException e) {
            Log.e(TAG, "getNotificationByOfferId", e);
            return null;
        }
    }

    public void deleteNotificationByOfferId(String offerId) {
        try {
            com.j256.ormlite.stmt.DeleteBuilder<NotificationData, Integer> delete = notifications().deleteBuilder();
            delete.where().eq("offerId", offerId);
            delete.delete();
        } catch (SQLException e) {
            Log.e(TAG, "deleteNotificationByOfferId", e);
        }
    }

    /** Notifications due after the given time (ms), the soonest first. */
    public List<NotificationData> getNextNotifications(long timeInMillis) {
        try {
            // gt is strict, so a row whose notificationTime equals timeInMillis is skipped.
            // Ascending order on notificationTime puts the soonest due first.
            return notifications().queryBuilder().orderBy("notificationTime", true)
                    .where().gt("notificationTime", timeInMillis).query();
        } catch (SQLException e) {
            Log.e(TAG, "getNextNotifications", e);
            return Collections.emptyList();
        }
    }
}
