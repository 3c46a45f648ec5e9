/*
 * Wraps one Room database file, named RoomDatabase, behind a shared instance that is created on
 * first use, and forwards basket operations to its product DAO. Most calls work out the retailer
 * id from the retailer selected in DatabaseManager at call time, so one product id can map to
 * separate basket rows per retailer. Other calls take the retailer or store id as an argument, and
 * getAllBasket and getFirstProduct pass no retailer id.
 */
package com.ixtatro.shoppercore.database.room

import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.utils.DatabaseManager
import java.util.ArrayList

class RoomDatabaseManager {

    private var database: MyRoomDatabase

    /**
     * Main-thread queries are allowed, so each method runs synchronously on the caller's thread.
     * If no migration exists for a schema version change, Room drops and recreates the tables, and
     * stored baskets are lost.
     */
    init {
        database = Room.databaseBuilder(
                ShopperCoreData.getContext(), MyRoomDatabase::class.java,
                "RoomDatabase"
        ).
        allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .build()
    }

    fun saveProduct(productModel: ProductModel) {
        database.getProductDao().saveProduct(productModel)

    }

    fun updateAvailableQuantity(availableQuantity: Int, id: Int) {
        // Falls back to retailer id 0 when no retailer is selected
        val retailerId = if (DatabaseManager.getSelectedRetailer() == null) 0 else DatabaseManager.getSelectedRetailer().getIdInt()
        database.getProductDao()
                .updateAvailableQuantity(availableQuantity, id, retailerId)
    }

    fun saveAllProducts(productModel: ArrayList<ProductModel>) {
        database.getProductDao().saveAllProducts(productModel)
    }

    /**
     * Does nothing when no retailer is selected, while the other selection-based methods fall back
     * to retailer id 0.
     */
    fun clearBasket() {
        val retailer: Retailer? = DatabaseManager.getSelectedRetailer()
        if (retailer != null) {
            database.getProductDao().deleteAll(retailer.getIdInt())
        }
    }

    fun getAllBasket(): MutableList<ProductModel> {
        return database.getProductDao().getAllBasket()
    }

    /**
     * The retailer id is the selected retailer's id, or 0 when none is selected. The selection is
     * read twice, once for the null check and once for the id.
     */
    fun getRetailerBasket(): MutableList<ProductModel> {
        val retailerId = if (DatabaseManager.getSelectedRetailer() == null) 0 else DatabaseManager.getSelectedRetailer().getIdInt()
        return database.getProductDao().getRetailerBasket(retailerId)
    }

    fun getFirstProduct(): ProductModel? {
        return database.getProductDao().getFirstBasketProduct()
    }

    fun deleteProduct(id: Int, retailerId: Int) {
        database.getProductDao().deleteProduct(id, retailerId)
    }

    fun getAvailableQuantity(id: Int): Int {
        val retailerId = if (DatabaseManager.getSelectedRetailer() == null) 0 else DatabaseManager.getSelectedRetailer().getIdInt()
        return database.getProductDao().getAvailableQuantity(id, retailerId)
    }


    fun decreaseQuantity(id: Int) {
        val retailerId = if (DatabaseManager.getSelectedRetailer() == null) 0 else DatabaseManager.getSelectedRetailer().getIdInt()
        database.getProductDao().decreaseQuantity(id, retailerId)
    }

    fun getBasketProduct(id: Int): ProductModel? {
        val retailerId = if (DatabaseManager.getSelectedRetailer() == null) 0 else DatabaseManager.getSelectedRetailer().getIdInt()
        return database.getProductDao().getBasketProduct(id, retailerId)
    }

    /**
     * Looks up a basket row for any retailer. getBasketProduct runs the same DAO query with the
     * retailer taken from the selection.
     */
    fun getBasketProductByRetailerId(id: Int, retailerId: Int): ProductModel? {

        return database.getProductDao().getBasketProduct(id, retailerId)
    }

    fun getSelectedStoreBasketCount(): Int {
        val retailerId = if (DatabaseManager.getSelectedRetailer() == null) 0 else DatabaseManager.getSelectedRetailer().getIdInt()
        return database.getProductDao().getBasketCount(retailerId)
    }

    /**
     * Counts for an explicit store id, whereas getSelectedStoreBasketCount takes the id from the
     * selection.
     */
    fun getBasketCount(storeId: Int): Int {
        return database.getProductDao().getBasketCount(storeId)
    }

    companion object {
        private var instant: RoomDatabaseManager? = null
        /**
         * The first call builds the manager, which opens the database; later calls return that
         * same object.
         */
        fun getInstance(): RoomDatabaseManager {
            if (instant == null)
                instant = RoomDatabaseManager()
            return instant!!
        }
    }

}
