/*
 * Reads and changes the basket stored in MyBasket, where a row is keyed by product id together
 * with retailerId, so the same product can sit in several stores' baskets. Most queries take both
 * values to reach a single row.
 */
package com.ixtatro.shoppercore.database.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixtatro.shoppercore.model.products.ProductModel

/**
 * The basket: one MyBasket row per product and store. [ProductModelDao_Impl] implements it.
 */
@Dao
interface ProductModelDao {

    /**
     * REPLACE overwrites a row with the same id and retailerId, so saving a product again replaces
     * its stored quantity rather than adding a second row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllProducts(products: ArrayList<ProductModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveProduct(product: ProductModel)

    /**
     * Clears only the given store's rows; other stores keep their baskets.
     */
    @Query("DELETE FROM MyBasket WHERE retailerId = :retailerID")
    fun deleteAll(retailerID: Int)

    @Query("DELETE FROM MyBasket WHERE id = :productId AND retailerId = :retailerID")
    fun deleteProduct(productId: Int, retailerID: Int)

    @Query("UPDATE MyBasket SET availableQuantity = :availableQuantity WHERE id = :id AND retailerId = :retailerID")
    fun updateAvailableQuantity(availableQuantity: Int, id: Int, retailerID: Int): Int

    /**
     * Lowers quantity by one in SQL, e.g. 3 becomes 2. The row is kept even at 0, and the returned
     * count is 0 when no row matched.
     */
    @Query("UPDATE MyBasket SET quantity = quantity - 1 WHERE id = :id AND retailerId = :retailerID")
    fun decreaseQuantity(id: Int, retailerID: Int): Int

    @Query("SELECT * FROM MyBasket")
    fun getAllBasket(): MutableList<ProductModel>

    @Query("SELECT * FROM MyBasket WHERE retailerId = :retailerID")
    fun getRetailerBasket(retailerID: Int): MutableList<ProductModel>

    /**
     * Adds up units, not rows: two rows with quantities 2 and 3 give 5.
     */
    @Query("SELECT SUM(quantity) FROM MyBasket WHERE retailerId = :retailerID")
    fun getBasketCount(retailerID: Int): Int

    /**
     * With no ORDER BY, SQLite decides which row comes back; the result is null when the basket is
     * empty.
     */
    @Query("SELECT * FROM MyBasket LIMIT 1")
    fun getFirstBasketProduct(): ProductModel?

    @Query("SELECT * FROM MyBasket WHERE id = :productId AND retailerId = :retailerID")
    fun getBasketProduct(productId: Int, retailerID: Int): ProductModel?

    @Query("SELECT availableQuantity FROM MyBasket WHERE id = :productId AND retailerId = :retailerID")
    fun getAvailableQuantity(productId: Int, retailerID: Int): Int
}
