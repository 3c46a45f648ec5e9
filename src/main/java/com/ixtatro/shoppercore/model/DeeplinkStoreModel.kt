/*
 * Pairs a retailer with a product, both fixed at construction.
 */
package com.ixtatro.shoppercore.model

import com.ixtatro.shoppercore.model.products.ProductModel

class DeeplinkStoreModel(val retailer: Retailer, val productModel: ProductModel)
