/*
 * Writes debug log lines under the LocalLogsFacebook tag for add-to-cart, purchase, checkout start
 * and an added payment method, through a lazily created singleton.
 */
package com.ixtatro.shoppercore.eventLogging

import android.util.Log

import com.ixtatro.shoppercore.model.products.ProductModel

internal class FacebookEvents {

    fun search(searchString: String?) {
    }

    fun addToCart(product: ProductModel) {
        Log.d("LocalLogsFacebook", "Add to cart: ${product.id}, Name: ${product.name}")
    }

    /**
     * Only totalAmount is logged. The basket list is not read.
     */
    fun purchaseOrder(basketProducts: List<ProductModel>?, totalAmount: Double) {
        Log.d("LocalLogsFacebook", "Purchase Order: $totalAmount")
    }

    fun viewItem() {
    }

    fun register() {
    }

    fun logCheckoutBegin() {
        Log.d("LocalLogsFacebook", "CheckoutInitiated")
    }

    fun logAddPaymentInfoEventFacebook() {
        Log.d("LocalLogsFacebook", "Payment method added")
    }

    private fun initLogger() {

    }

    /**
     * initLogger runs once for each instance, which means once when getInstance first builds the
     * singleton.
     */
    init {
        initLogger()
    }
    companion object {
        private var instance: FacebookEvents? = null
        fun getInstance(): FacebookEvents {
            if (instance == null)
                instance = FacebookEvents()
            return instance!!
        }
    }
}
