package com.ixtatro.shoppercore.utils.comparator

import com.ixtatro.shoppercore.model.Retailer

/**
 * Puts featured stores first; the sort is stable, so each group keeps its order.
 */
class StoreFeatureComparator : Comparator<Retailer> {
    override fun compare(o1: Retailer, o2: Retailer): Int = o2.isFeatured.compareTo(o1.isFeatured)
}
