package com.ixtatro.shoppercore.utils.comparator

import com.ixtatro.shoppercore.model.products.ProductModel

/**
 * Sponsored products first; the sort is stable, so each group keeps its order.
 */
class SponsoredProductComparator : Comparator<ProductModel> {
    override fun compare(o1: ProductModel, o2: ProductModel): Int = o2.isSponsored().compareTo(o1.isSponsored())
}
