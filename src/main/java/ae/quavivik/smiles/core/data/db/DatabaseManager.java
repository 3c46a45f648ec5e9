/*
 * Lazily creates one DatabaseHelper per process, using double-checked locking on a volatile field
 * so that concurrent first calls still build only one. The context passed on the first call
 * decides which context the helper gets, and later contexts are ignored.
 */
package ae.quavivik.smiles.core.data.db;

import android.content.Context;

/**
 * Holds the app's single local database helper (the scheduled local notifications).
 */
public final class DatabaseManager {

    private static volatile DatabaseManager instance;

    private final DatabaseHelper databaseHelper;

    private DatabaseManager(Context context) {
        // The application context keeps the long-lived helper from holding on to an Activity.
        databaseHelper = new DatabaseHelper(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
    }

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(context);
                }
            }
        }
        return instance;
    }

    public DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }
}
