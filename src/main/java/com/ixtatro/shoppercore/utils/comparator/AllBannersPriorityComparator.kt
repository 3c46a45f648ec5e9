/*
 * Compares the two priority values with their natural compareTo, so a banner with priority 1 sorts
 * before one with 3; equal priorities return 0.
 */
package com.ixtatro.shoppercore.utils.comparator

import com.ixtatro.shoppercore.model.BannerModel

/**
 * Sorts banners by priority (ascending).
 */
class AllBannersPriorityComparator : Comparator<BannerModel> {
    override fun compare(o1: BannerModel, o2: BannerModel): Int = o1.priority.compareTo(o2.priority)
}
