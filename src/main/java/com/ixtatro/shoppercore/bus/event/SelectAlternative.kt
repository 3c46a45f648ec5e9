package com.ixtatro.shoppercore.bus.event

import com.ixtatro.shoppercore.model.products.ProductModel

/**
 * selectedProduct replaces the out-of-stock parentProduct.
 */
class SelectAlternative(val parentProduct: ProductModel, val selectedProduct: ProductModel)
