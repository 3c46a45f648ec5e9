/*
 * Writes debug log lines under one tag for add-to-cart, checkout start and purchase, and each
 * method also checks the logging flag from ShopperCoreData. Callers get one lazily created
 * instance from getInstance.
 */
package com.ixtatro.shoppercore.eventLogging

import android.util.Log

import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.model.products.ProductModel

internal class AppsFlyerEvents {

    fun search(searchString: String?) {
        if (ShopperCoreData.getInstance().isLoggingEnabled) {
        }
    }

    fun addToCart(product: ProductModel) {
        Log.d("LocalLogsAppsFlyer", "Add to cart: ${product.id}, Name: ${product.name}")
        if (ShopperCoreData.getInstance().isLoggingEnabled) {
        }
    }

    fun checkoutBegin(currency: String, totalAmount: Double) {
        // Only the total is printed. The currency argument does not appear in the log line.
        Log.d("LocalLogsAppsFlyer", "Checkout Begin: $totalAmount")
        if (ShopperCoreData.getInstance().isLoggingEnabled) {
        }
    }

    fun purchaseOrder(basketProducts: List<ProductModel>?, totalAmount: Double) {
        // basketProducts is not read here. Only totalAmount reaches the log.
        Log.d("LocalLogsAppsFlyer", "Purchase Order: $totalAmount")
        if (ShopperCoreData.getInstance().isLoggingEnabled) {
        }
    }

    fun register() {
        if (ShopperCoreData.getInstance().isLoggingEnabled) {
        }
    }
    companion object {
        private var instance: AppsFlyerEvents? = null
        /**
         * The first call creates the instance, and every later call returns that same object.
         */
        fun getInstance(): AppsFlyerEvents {
            if (instance == null)
                instance = AppsFlyerEvents()
            return instance!!
        }
    }
}
