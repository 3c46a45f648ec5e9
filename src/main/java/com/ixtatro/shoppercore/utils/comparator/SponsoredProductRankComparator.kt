package com.ixtatro.shoppercore.utils.comparator

import com.ixtatro.shoppercore.model.products.ProductModel

/**
 * Sponsored products first, by their auction rank (ascending); the rest keep their order.
 */
class SponsoredProductRankComparator : Comparator<ProductModel> {
    override fun compare(o1: ProductModel, o2: ProductModel): Int {
        if (o1.isSponsored() != o2.isSponsored()) return if (o1.isSponsored()) -1 else 1
        return if (o1.isSponsored()) o1.rank.compareTo(o2.rank) else 0
    }
}
