package com.ixtatro.shoppercore.utils.comparator

import com.ixtatro.shoppercore.model.Retailer

import java.util.Comparator

/**
 * Comparator to sort Retailers by their priority (ascending order).
 */
class StorePriorityComparator : Comparator<Retailer> {
    override fun compare(o1: Retailer, o2: Retailer): Int {
        // Lower priority values sort first, and equal priorities compare as zero.
        return o1.priority.compareTo(o2.priority);
    }
}
