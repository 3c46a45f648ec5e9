package com.ixtatro.shoppercore.database.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ixtatro.shoppercore.model.products.ProductModel

/**
 * The module's Room database; it holds the basket (table MyBasket). Room loads
 * [MyRoomDatabase_Impl] for it.
 */
@Database(entities = [ProductModel::class], version = MyRoomDatabase.VERSION, exportSchema = false)
@TypeConverters(Converters::class)
abstract class MyRoomDatabase : RoomDatabase() {

    abstract fun getProductDao(): ProductModelDao

    companion object {
        const val VERSION = 1
    }
}
