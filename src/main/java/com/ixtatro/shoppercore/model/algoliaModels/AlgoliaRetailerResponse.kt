/*
 * Maps a retailer search result from JSON through Gson: the hits become Retailer objects, kept
 * beside a page index, a page count and a query ID, all three private.
 */
package com.ixtatro.shoppercore.model.algoliaModels

import com.ixtatro.shoppercore.model.Retailer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class AlgoliaRetailerResponse {
    @SerializedName("hits")
    @Expose
    var algoliaRetailers: ArrayList<Retailer>? = null

    @SerializedName("page")
    @Expose
    private val currentPage = 0

    @SerializedName("nbPages")
    @Expose
    private val numberOfPages = 0

    @SerializedName("queryID")
    @Expose
    private val queryID: String? = null
}
