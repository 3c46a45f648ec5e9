/*
 * Records search-attributed add-to-cart, purchase and view events for Algolia Insights, keeping a
 * persisted map from query ID to the product IDs added under that query. addItem appends to that
 * map and saves it. purchaseOrder later reads it, sends one conversion per query for the products
 * found in the order, and then clears it. Events go to Insights only when logging is enabled, and
 * any InsightsException is swallowed. The Log.d lines run either way. Callers reach the class
 * through the lazily created instance from getInstance.
 */
package com.ixtatro.shoppercore.eventLogging

import android.text.TextUtils
import android.util.Log

import com.algolia.instantsearch.insights.Insights
import com.algolia.instantsearch.insights.InsightsException
import com.algolia.instantsearch.insights.event.EventObjects
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.utils.AppPreferences

internal class AlgoliaEvents {

    /**
     * An empty list short-circuits to false, which contains would also return.
     */
    private fun checkIfProductAlreadyAdded(productsIds: ArrayList<String>, productId: String): Boolean {
        return if (productsIds.isEmpty()) false else productsIds.contains(productId)
    }

    /**
     * Returns the stored IDs that match product IDs in the order, in the order of products.
     */
    private fun getAvailableAddToCartItems(
        products: List<ProductModel>,
        addedProducts: ArrayList<String>
    ): ArrayList<String> {
        val availableProducts = ArrayList<String>()
        for (productModel in products) {
            // Once every stored ID is matched, it returns addedProducts itself. For example, with
            // stored [A, B] and order A, B, C, both counts are 2 at C. An empty stored list
            // returns at once.
            if (availableProducts.size == addedProducts.size)
                return addedProducts
            // The ID is turned into a string so it matches the string IDs stored by addItem.
            if (addedProducts.contains("${productModel.productId}"))
                availableProducts.add("${productModel.productId}")
        }
        return availableProducts
    }

    /**
     * size is sent to clickedAfterSearch as the single click position.
     */
    fun addItem(queryId: String?, productId: String, size: Int) {
        val itemsMap = AppPreferences.getAlgoliaAddToCartModel()
        // A null or empty queryId means nothing is stored, sent or logged.
        if (!TextUtils.isEmpty(queryId)) {
            // An existing list is taken from the map and changed in place.
            val productsIds = if (itemsMap[queryId] != null) itemsMap[queryId]!! else ArrayList()
            // A duplicate ID is not added again, but the click event is still sent and the map is
            // still saved.
            if (!checkIfProductAlreadyAdded(productsIds, productId)) {
                productsIds.add(productId)
                itemsMap[queryId!!] = productsIds
            }

            if (ShopperCoreData.getInstance().isLoggingEnabled) {
                try {
                    Insights.shared()?.clickedAfterSearch(
                        "add_to_cart",
                        queryId!!,
                        EventObjects.IDs(productId), listOf(size),
                        System.currentTimeMillis()
                    )
                } catch (_: InsightsException) {

                }
            }
            Log.d("LocalLogsAlgolia", "add_to_cart: QueryId: $queryId, ProductId: $productId")
            // The whole map is written back each time, even when it did not change.
            AppPreferences.saveAlgoliaAddToCart(itemsMap)
        }
    }

    fun purchaseOrder(products: List<ProductModel>) {
        val itemsMap = AppPreferences.getAlgoliaAddToCartModel()

        if (itemsMap.isNotEmpty()) {
            for (queryId in itemsMap.keys) {
                // The key comes from the map's own key set, so the lookup finds its list.
                val productsIds = itemsMap[queryId]!!
                val availableProductIds = getAvailableAddToCartItems(products, productsIds)
                // A query with no matching products in this order sends no event.
                if (availableProductIds.isNotEmpty()) {
                    Log.d(
                        "LocalLogsAlgolia",
                        "order_purchased: QueryId: $queryId, ProductIds: ${EventObjects.IDs(availableProductIds)}"
                    )
                    if (ShopperCoreData.getInstance().isLoggingEnabled) {

                        try {
                            Insights.shared()?.convertedAfterSearch(
                                "order_purchased",
                                queryId,
                                EventObjects.IDs(availableProductIds),
                                System.currentTimeMillis()
                            )

                        } catch (_: InsightsException) {

                        }
                    }
                }
            }
            // The stored map is cleared after every query has been handled, so each attribution is
            // reported at most once. Queries that had no match in this order are dropped too.
            AppPreferences.saveAlgoliaAddToCart(null)
        }
    }

    fun viewItem() {
        // The product is read from the shared EventsData.product and must be set before this call,
        // or the !! throws.
        val product = EventsData.product!!
        Log.d("LocalLogsAlgolia", "ViewItem: ${product.name}")
        if (ShopperCoreData.getInstance().isLoggingEnabled) {

            try {
                Insights.shared()?.viewed("ViewItem", EventObjects.IDs(product.idStr), System.currentTimeMillis())
            } catch (_: InsightsException) {

            }
        }
    }

    companion object {
        private var instance: AlgoliaEvents? = null
        fun getInstance(): AlgoliaEvents {
            if (instance == null)
                instance = AlgoliaEvents()
            return instance!!
        }
    }
}
