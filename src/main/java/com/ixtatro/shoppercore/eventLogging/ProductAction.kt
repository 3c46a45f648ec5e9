package com.ixtatro.shoppercore.eventLogging

/**
 * What happened to a product in the basket, for cart analytics.
 */
sealed class ProductAction {
    object Added : ProductAction()

    object Removed : ProductAction()
}
