/*
 * Opens the app's ORMLite-backed SQLite file at a fixed name and schema version, with table
 * configuration read from a raw resource. onCreate and onUpgrade only log, so they create, alter
 * or drop no tables. getUserDao builds a DAO for the entity class given to getGenericClass, so
 * getGenericClass must be called first, and close drops the DAO it holds.
 */
package com.ixtatro.shoppercore.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.utils.LogUtil;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * Database helper class used to manage the creation and upgrading of the database. This class also
 * provides the DAOs used by the other classes.
 */
public class DatabaseHelper<T> extends OrmLiteSqliteOpenHelper {

    // name of the database file
    private static final String DATABASE_NAME = "El_GROCER.sqlite";
    // version of the database schema
    private static final int DATABASE_VERSION = 41;

    /**
     * Holds the last DAO built by getUserDao, and is reset to null on close.
     */
    private Dao<T, String> userDao = null;

    private Class<T> type;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.eg_ormlite_config);
    }

    /**
     * Stores the entity class that getUserDao passes to DaoManager.
     */
    public void getGenericClass(Class<T> clatype) {
        type = clatype;
    }

    /**
     * The catch turns any logging failure into a RuntimeException, which aborts database creation.
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            LogUtil.info(DatabaseHelper.class.getName(), "onCreate");
        } catch (Exception e) {
            Log.e(DatabaseHelper.class.getName(), "Can't create database", e);
            throw new RuntimeException(e);
        }
    }

    void deletePromoCode() {
    }

    /**
     * A version change only logs, so existing tables keep their structure.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {

        try {
            LogUtil.info(DatabaseHelper.class.getName(), "onUpgrade");
        } catch (Exception e) {
            Log.e(DatabaseHelper.class.getName(), "Can't drop databases", e);
            throw new RuntimeException(e);
        }

    }

    void clearProductPrice() {
    }

    void clearProductBrand() {
    }

    void clearProductModel() {
    }

    void clearBrandProducts() {
    }

    void clearPlaceOrderInfo() {
    }

    void clearPlaceReOrderInfo() {
    }

    void clearBrandProductsData() {
    }

    void clearProductsData() {
    }

    void clearRetailerSubCategories() {
    }

    void clearProductsObject() {
    }

    void clearBrandProductsObject() {
    }

    void clearRetailerSubCategoriesData() {
    }

    void deleteMyBasketTable() {
    }

    void clearRetailerDeliverySlot() {
    }

    /**
     * Builds a DAO on every call. When createDao throws, the exception is printed and the previous
     * value of userDao is returned, which is null before the first success or after close.
     */
    public Dao<T, String> getUserDao() throws SQLException {
        try {
            userDao = DaoManager.createDao(getConnectionSource(), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userDao;
    }

    @Override
    public void close() {
        super.close();
        userDao = null;
    }
}
