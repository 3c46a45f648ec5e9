package com.ixtatro.shoppercore.utils.comparator

import com.ixtatro.shoppercore.model.products.ProductModel

/**
 * Orders products by id, so a sorted set keeps one entry per product.
 */
class ProductComparator : Comparator<ProductModel> {
    override fun compare(o1: ProductModel, o2: ProductModel): Int = o1.id.compareTo(o2.id)
}
