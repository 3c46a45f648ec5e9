package com.ixtatro.shoppercore.bus.event

import com.ixtatro.shoppercore.model.products.ProductModel

/**
 * An age-restricted (PG18) product was added to the basket.
 */
class ShowPg18SnackBar(val product: ProductModel)
