/*
 * Compares the counts in swapped order, so a brand with 5 sponsored products comes before one with
 * 2; equal counts return 0.
 */
package com.ixtatro.shoppercore.utils.comparator

import com.ixtatro.shoppercore.model.products.brandProducts.BrandProducts

/**
 * Brands with more sponsored products first.
 */
class BrandsSponsoredComparator : Comparator<BrandProducts> {
    override fun compare(o1: BrandProducts, o2: BrandProducts): Int =
        o2.sponsoredCount.compareTo(o1.sponsoredCount)
}
