/*
 * Holds the per-page counts read by Gson from the JSON keys below: how many sponsored slots to
 * show on universal search, subcategory, brand, store and store-search pages, and for all but
 * universal search how many products to request.
 */
package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson can use
 * it, which keeps these defaults for keys missing from the JSON.
 */
data class TopSortProductsSlots(
    @SerializedName("global_placements_sponsored") val slotsOnUniversalSearch: Int = 3,
    @SerializedName("sponsored_slots_subcategories") val slotsOnSubcategories: Int = 3,
    @SerializedName("products_slots_subcategories") val algoliaLimitsSubcategories: Int = 20,
    @SerializedName("sponsored_slots_brand_page") val slotsOnBrand: Int = 3,
    @SerializedName("products_slots_brand_page") val algoliaLimitsBrand: Int = 20,
    @SerializedName("sponsored_slots_store_page") val slotsOnStorePage: Int = 3,
    @SerializedName("products_slots_store_page") val algoliaLimitsStorePage: Int = 20,
    @SerializedName("sponsored_slots_store_search") val slotsOnStoreSearch: Int = 3,
    @SerializedName("products_slots_store_search") val algoliaLimitsStoreSearch: Int = 20
)
