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
        return StorePriorityComparator.comparePriorities(o1.retailer.priority ?: "", o2.retailer.priority ?: "")
    }
}
