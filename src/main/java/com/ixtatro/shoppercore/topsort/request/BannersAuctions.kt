/*
 * Describes a banner auction with an optional category and a search query that outside code can
 * only read.
 */
package com.ixtatro.shoppercore.topsort.request

class BannersAuctions() : BaseAuction() {
    val category: BannerCategory? = null
    private var searchQuery: String? = null

    public fun getSearchQuery(): String? = searchQuery

}
