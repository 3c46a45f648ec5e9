/*
 * Builds the shops.retailer_id:<id> filter, for example 3 becomes shops.retailer_id:3.
 */
package com.ixtatro.shoppercore.webcalls

internal object ShopRetailerIdFilter : (Int) -> CharSequence {
    override fun invoke(retailerId: Int): CharSequence = "shops.retailer_id:$retailerId"
}
