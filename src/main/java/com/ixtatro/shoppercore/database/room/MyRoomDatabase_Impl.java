/*
 * Supplies Room with the SQLite setup for MyRoomDatabase. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates the MyBasket table and the room_master_table row holding IDENTITY_HASH.
 * The delegate also checks on open that MyBasket has each column the DAO binds, and starts
 * invalidation tracking once the file is open. The invalidation tracker watches only MyBasket, and
 * clearAllTables empties it off the main thread. getProductDao hands out one ProductModelDao_Impl
 * per database instance, created on first use.
 */
package com.ixtatro.shoppercore.database.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room loads for {@link MyRoomDatabase} (what Room's annotation processor
 * would generate): it creates the MyBasket table and hands out the basket DAO.
 */
public final class MyRoomDatabase_Impl extends MyRoomDatabase {

    /**
     * Written into room_master_table when the tables are created, and given to RoomOpenHelper as
     * the expected hash, which Room compares with the stored one when the database opens.
     */
    private static final String IDENTITY_HASH = "c0a7f1e2b3d4c5e6f708192a3b4c5d6e";

    /**
     * Columns in the order ProductModelDao_Impl binds them. The row key is the product id within
     * a store.
     */
    private static final String CREATE_MY_BASKET = "CREATE TABLE IF NOT EXISTS `MyBasket` ("
            + "`id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, "
            + "`retailerId` INTEGER NOT NULL, `categoryID` INTEGER NOT NULL, `subCategoryID` INTEGER NOT NULL, "
            + "`name` TEXT, `slug` TEXT, `description` TEXT, `barCode` TEXT, `imageUrl` TEXT, "
            + "`fullImageUrl` TEXT, `shelfLife` INTEGER NOT NULL, `sizeUnit` TEXT, `price` REAL NOT NULL, "
            + "`isSponsored` INTEGER NOT NULL, `currency` TEXT, `availableQuantity` INTEGER NOT NULL, "
            + "`promotion` TEXT, `nameAr` TEXT, `brandNameAr` TEXT, `sizeUnitAr` TEXT, "
            + "`isPromotion` INTEGER NOT NULL, `measurementUnit` TEXT, `productBrand` TEXT, `category` TEXT, "
            + "`subCategory` TEXT, `isPublished` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, "
            + "`fullItemPrice` REAL NOT NULL, `unitWeight` REAL NOT NULL, `actualWeight` REAL NOT NULL, "
            + "`dataType` INTEGER NOT NULL, `rank` INTEGER NOT NULL, "
            + "PRIMARY KEY(`id`, `retailerId`))";

    /**
     * Volatile so that the unlocked read in getProductDao sees a fully built DAO published by
     * another thread.
     */
    private volatile ProductModelDao productModelDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Room compares the version handed over here with the file's version to decide whether to
        // create, open or migrate.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(MyRoomDatabase.VERSION) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL(CREATE_MY_BASKET);
                // room_master_table keeps one row at the fixed id 42; INSERT OR REPLACE means that
                // running this again overwrites that row instead of adding one.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Only MyBasket is dropped; room_master_table stays, and its row is replaced when
                // createAllTables runs again.
                db.execSQL("DROP TABLE IF EXISTS `MyBasket`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The open database is stored before the invalidation tracker starts, because the
                // tracker reads from it; change notifications for MyBasket begin only after this.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            // No extra steps run before or after a migration, and getAutoMigrations supplies none.
            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            /**
             * The table must have every column the DAO binds.
             */
            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Reads the columns that the MyBasket table has in the file right now.
                TableInfo existing = TableInfo.read(db, "MyBasket");
                String[] columns = {"id", "productId", "quantity", "retailerId", "categoryID", "subCategoryID",
                        "name", "slug", "description", "barCode", "imageUrl", "fullImageUrl", "shelfLife",
                        "sizeUnit", "price", "isSponsored", "currency", "availableQuantity", "promotion",
                        "nameAr", "brandNameAr", "sizeUnitAr", "isPromotion", "measurementUnit",
                        "productBrand", "category", "subCategory", "isPublished", "isAvailable",
                        "fullItemPrice", "unitWeight", "actualWeight", "dataType", "rank"};
                // Only column names are checked: type, NOT NULL and the primary key are not
                // compared, and extra columns pass. A table lacking rank, say, fails with a
                // message that names rank and lists what was found.
                for (String column : columns) {
                    if (!existing.columns.containsKey(column)) {
                        return new RoomOpenHelper.ValidationResult(false,
                                "MyBasket(ProductModel) is missing column " + column + ". Found:\n" + existing);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The same hash is given as both the identity hash and the legacy hash.
        RoomOpenHelper callback = new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH);
        // config.name may be null, which SupportSQLiteOpenHelper treats as an in-memory database.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration
                .builder(config.context)
                .name(config.name)
                .callback(callback)
                .build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        Map<String, String> shadowTables = new HashMap<>(0);
        Map<String, Set<String>> viewTables = new HashMap<>(0);
        // No shadow or view tables exist, so observers are told only about changes to MyBasket.
        return new InvalidationTracker(this, shadowTables, viewTables, "MyBasket");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // The delete runs inside a transaction, so it commits only if setTransactionSuccessful
            // is reached.
            db.execSQL("DELETE FROM `MyBasket`");
            setTransactionSuccessful();
        } finally {
            // endTransaction runs even when the delete throws, so the transaction is not left
            // open.
            endTransaction();
            // Forces a full WAL checkpoint, then VACUUM shrinks the file. SQLite refuses VACUUM
            // inside a transaction, so VACUUM is skipped while an outer transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // The DAO's converter needs are reported so that Room can check them against the
        // converters it was given.
        converters.put(ProductModelDao.class, ProductModelDao_Impl.getRequiredConverters());
        return converters;
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>(Arrays.<Migration>asList());
    }

    @Override
    public ProductModelDao getProductDao() {
        // Double-checked creation: the fast path skips the lock once the DAO exists, and the
        // second check inside the lock stops two threads from each building one.
        if (productModelDao != null) {
            return productModelDao;
        }
        synchronized (this) {
            if (productModelDao == null) {
                productModelDao = new ProductModelDao_Impl(this);
            }
            return productModelDao;
        }
    }
}
