/*
 * Search history entry read from JSON, with a nullable product name and photo URL.
 */
package com.ixtatro.shoppercore.model.search

import com.google.gson.annotations.SerializedName

class HistoryProductsSearchData {
    @SerializedName("product_name")
    val productName: String? = null

    @SerializedName("photo_url")
    val photoUrl: String? = null
}
