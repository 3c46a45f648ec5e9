package com.ixtatro.shoppercore.utils.comparator

import com.ixtatro.shoppercore.model.Retailer

import java.util.Comparator

/**
 * Comparator to sort Retailers by their priority (ascending order).
 */
class StorePriorityComparator : Comparator<Retailer> {
    override fun compare(o1: Retailer, o2: Retailer): Int {
        // Lower priority values sort first, and equal priorities compare as zero. Numbers compare
        // as numbers, so 9 sorts before 10.
        val n1 = o1.priority?.trim()?.toLongOrNull()
        val n2 = o2.priority?.trim()?.toLongOrNull()
        return if (n1 != null && n2 != null) n1.compareTo(n2) else o1.priority.compareTo(o2.priority)
    }
}
