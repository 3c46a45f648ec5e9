/*
 * Formats one retailer id as shops.retailer_id:<id>, for example 4 becomes shops.retailer_id:4.
 */
package com.ixtatro.shoppercore.webcalls

internal object ShopRetailerIdsFilter : (Int) -> CharSequence {
    override fun invoke(retailerId: Int): CharSequence = "shops.retailer_id:$retailerId"
}
