/*
 * Compares the components' priority values with their natural compareTo, so priority 1 comes
 * before priority 4, and equal priorities return 0 and tie.
 */
package com.ixtatro.shoppercore.utils.comparator

import com.ixtatro.shoppercore.model.CustomLandingComponentModel

/**
 * Sorts landing page components by priority (ascending).
 */
class CustomLandingComponentsComparator : Comparator<CustomLandingComponentModel> {
    override fun compare(o1: CustomLandingComponentModel, o2: CustomLandingComponentModel): Int =
        o1.priority.compareTo(o2.priority)
}
