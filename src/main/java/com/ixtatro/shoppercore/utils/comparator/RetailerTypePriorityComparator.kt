/*
 * Compares the two store types' priority values with their natural compareTo, so priority 1 comes
 * before 3; equal priorities tie.
 */
package com.ixtatro.shoppercore.utils.comparator

import com.ixtatro.shoppercore.model.retailer.RetailerType

/**
 * Sorts store types by priority (ascending).
 */
class RetailerTypePriorityComparator : Comparator<RetailerType> {
    override fun compare(o1: RetailerType, o2: RetailerType): Int = o1.priority.compareTo(o2.priority)
}
