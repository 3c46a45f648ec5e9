/*
 * Formats a retailer id as a filter, for example 7 becomes shops.retailer_id:7.
 */
package com.ixtatro.shoppercore.webcalls

internal object SdkRetailerIdFilter : (Int) -> CharSequence {
    override fun invoke(retailerId: Int): CharSequence = "shops.retailer_id:$retailerId"
}
