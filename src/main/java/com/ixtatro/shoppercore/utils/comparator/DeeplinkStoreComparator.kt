package com.ixtatro.shoppercore.utils.comparator

import com.ixtatro.shoppercore.model.DeeplinkStoreModel

/**
 * Stores of a deep-linked product: those selling it at the lower price first, then by store
 * priority.
 */
class DeeplinkStoreComparator : Comparator<DeeplinkStoreModel> {
    override fun compare(o1: DeeplinkStoreModel, o2: DeeplinkStoreModel): Int {
        val byPrice = o1.productModel.fullItemPrice.compareTo(o2.productModel.fullItemPrice)
        if (byPrice != 0) return byPrice
        val p1 = o1.retailer.priority ?: ""
        val p2 = o2.retailer.priority ?: ""
        val n1 = p1.trim().toLongOrNull()
        val n2 = p2.trim().toLongOrNull()
        return if (n1 != null && n2 != null) n1.compareTo(n2) else p1.compareTo(p2)
    }
}
