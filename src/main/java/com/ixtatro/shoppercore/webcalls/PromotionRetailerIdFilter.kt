/*
 * Formats a retailer id as a filter, for example 12 becomes promotional_shops.retailer_id:12.
 */
package com.ixtatro.shoppercore.webcalls

internal object PromotionRetailerIdFilter : (Int) -> CharSequence {
    override fun invoke(retailerId: Int): CharSequence = "promotional_shops.retailer_id:$retailerId"
}
