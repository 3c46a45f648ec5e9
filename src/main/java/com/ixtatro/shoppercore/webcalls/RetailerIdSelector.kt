/*
 * Maps a Retailer to its id, for example for joining into strings.
 */
package com.ixtatro.shoppercore.webcalls

import com.ixtatro.shoppercore.model.Retailer

internal object RetailerIdSelector : (Retailer) -> CharSequence {
    override fun invoke(retailer: Retailer): CharSequence = retailer.id
}
