package com.ixtatro.shoppercore.interfaces

import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.products.ProductModel

/**
 * Interface for button click inside the adapter
 *
 */
interface DeeplinkStoreClickListener {
    /**
     * Receives the product together with the retailer chosen for it.
     */
    fun onStoreClicked(productModel: ProductModel, store: Retailer)
}
