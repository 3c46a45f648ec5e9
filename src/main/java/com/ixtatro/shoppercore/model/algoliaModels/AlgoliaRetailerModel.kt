/*
 * Extends Retailer with a retailer type and a list of store types, which Gson reads from
 * retailer_types and store_types; each type holds image_url and name_ar values.
 */
package com.ixtatro.shoppercore.model.algoliaModels

import com.ixtatro.shoppercore.model.Retailer
import com.google.gson.annotations.SerializedName

class AlgoliaRetailerModel : Retailer() {
    @SerializedName("retailer_types")
    var algoliaRetailerType: AlgoliaRetailerType? = null

    @SerializedName("store_types")
    var algoliaStoreTypes: ArrayList<AlgoliaRetailerType>? = null

    class AlgoliaRetailerType {
        @SerializedName("image_url")
        private val imageUrl: String? = null

        @SerializedName("name_ar")
        private val nameAr: String? = null
    }
}
