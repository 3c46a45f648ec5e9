package com.ixtatro.shoppercore.utils.comparator

import com.ixtatro.shoppercore.model.Retailer

import java.util.Comparator

/**
 * Comparator to sort Retailers by their priority (ascending order).
 */
class StorePriorityComparator : Comparator<Retailer> {
    override fun compare(o1: Retailer, o2: Retailer): Int {
        // Lower priority values sort first, and equal priorities compare as zero.
        return comparePriorities(o1.priority, o2.priority)
    }

    companion object {
        /** Numbers compare as numbers, so 9 sorts before 10; other text compares as text. */
        fun comparePriorities(p1: String, p2: String): Int {
            val n1 = p1.trim().toLongOrNull()
            val n2 = p2.trim().toLongOrNull()
            return if (n1 != null && n2 != null) n1.compareTo(n2) else p1.compareTo(p2)
        }
    }
}
