/*
 * Compares the filters' priority values with their natural compareTo, so priority 2 comes before
 * priority 6, and equal priorities return 0 and tie.
 */
package com.ixtatro.shoppercore.utils.comparator

import com.ixtatro.shoppercore.model.CustomLandingFilterModel

/**
 * Sorts landing page filters by priority (ascending).
 */
class CustomLandingFiltersComparator : Comparator<CustomLandingFilterModel> {
    override fun compare(o1: CustomLandingFilterModel, o2: CustomLandingFilterModel): Int =
        o1.priority.compareTo(o2.priority)
}
