/*
 * Describes a listings auction over the given products, whose slot count equals the limit passed
 * in.
 */
package com.ixtatro.shoppercore.topsort.request

class ProductsAuctions(private val products: TopSortProductsModel, private val limit: Int) : BaseAuction() {


    init {
        this.type = "listings"
        this.slots = limit
    }

}
