/*
 * Room type converters that store product categories, brands, promotions and product lists as JSON
 * text columns and read them back. Each converter creates a new Gson instance for every call.
 */
package com.ixtatro.shoppercore.database.room

import androidx.room.TypeConverter
import com.ixtatro.shoppercore.model.products.ProductBrand
import com.ixtatro.shoppercore.model.products.ProductCategory
import com.ixtatro.shoppercore.model.products.ProductModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class Converters {

    @TypeConverter
    fun stringToCategory(category: String?): ProductCategory? {
        return Gson().fromJson(category, ProductCategory::class.java)
    }

    @TypeConverter
    fun categoryToString(category: ProductCategory?): String {

        return Gson().toJson(category)
    }

    @TypeConverter
    fun stringToBrand(brand: String?): ProductBrand? {
        return Gson().fromJson(brand, ProductBrand::class.java)
    }

    @TypeConverter
    fun brandToString(brand: ProductBrand?): String {

        return Gson().toJson(brand)
    }

    @TypeConverter
    fun stringToPromotion(promotion: String?): ProductModel.Promotion? {
        return Gson().fromJson(promotion, ProductModel.Promotion::class.java)
    }

    @TypeConverter
    fun promotionToString(promotion: ProductModel.Promotion?): String {

        return Gson().toJson(promotion)
    }


    @TypeConverter
    fun stringToList(value: String): ArrayList<ProductModel> {
        // The anonymous TypeToken subclass keeps the ProductModel element type at runtime, which
        // erasure would otherwise lose, so Gson builds ProductModel items instead of generic maps.
        val listType = object : TypeToken<ArrayList<ProductModel>>() {}.getType()
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun listToString(list: ArrayList<ProductModel>):String {

        return Gson().toJson(list)
    }
}
