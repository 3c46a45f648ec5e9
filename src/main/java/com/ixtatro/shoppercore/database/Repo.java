package com.ixtatro.shoppercore.database;

import android.content.Context;

import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.model.PlaceOrderInfo.PlaceOrderInfo;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot;
import com.ixtatro.shoppercore.utils.LogUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Access to the stored rows of one entity class (the module's OrmLite database). Row operations
 * go through {@link #repoActive}; a failed database operation is logged and reported as 0 rows,
 * an empty list or null.
 */
public class Repo<T> {

    private static final String TAG = "Repo";

    private final Class<T> type;
    private final DatabaseHelper<T> helper;

    public final RepoActive repoActive = new RepoActive();

    public Repo(Class<T> type) {
        this(ShopperCoreData.getContext(), type);
    }

    public Repo(Context context, Class<T> type) {
        this.type = type;
        this.helper = new DatabaseHelper<>(context);
        this.helper.getGenericClass(type);
    }

    private Dao<T, String> dao() throws SQLException {
        Dao<T, String> dao = helper.getUserDao();
        if (dao == null) {
            throw new SQLException("No table for " + type.getName());
        }
        return dao;
    }

    /**
     * Empties the table of the given class.
     */
    private void clear(Class<?> table) {
        try {
            TableUtils.clearTable(helper.getConnectionSource(), table);
        } catch (SQLException e) {
            LogUtil.info(TAG, "clear " + table.getSimpleName() + ": " + e.getMessage());
        }
    }

    /**
     * Forgets the order being placed (a new shopper signed in).
     */
    public void clearPlaceOrderInfo() {
        clear(PlaceOrderInfo.class);
    }

    public void clearRetailerDeliverySlot() {
        clear(RetailerDeliverySlot.class);
    }

    /**
     * Empties the stored basket products; the applied promo code goes with them.
     */
    public void deleteProductsAndPromoCode() {
        clear(ProductModel.class);
        helper.deletePromoCode();
    }

    /**
     * Row operations on the table of T.
     */
    public class RepoActive {

        public int create(T item) {
            try {
                return dao().create(item);
            } catch (SQLException e) {
                LogUtil.info(TAG, "create: " + e.getMessage());
                return 0;
            }
        }

        public int update(T item) {
            try {
                return dao().update(item);
            } catch (SQLException e) {
                LogUtil.info(TAG, "update: " + e.getMessage());
                return 0;
            }
        }

        public int delete(T item) {
            try {
                return dao().delete(item);
            } catch (SQLException e) {
                LogUtil.info(TAG, "delete: " + e.getMessage());
                return 0;
            }
        }

        public List<T> getAll() {
            try {
                return dao().queryForAll();
            } catch (SQLException e) {
                LogUtil.info(TAG, "getAll: " + e.getMessage());
                return new ArrayList<>();
            }
        }

        /**
         * The first row whose column equals value, or null.
         */
        public T getById(Object value, String column) {
            try {
                List<T> rows = dao().queryForEq(column, value);
                return rows.isEmpty() ? null : rows.get(0);
            } catch (SQLException e) {
                LogUtil.info(TAG, "getById: " + e.getMessage());
                return null;
            }
        }
    }
}
