/*
 * Builds ad-event JSON payloads for product clicks, banner impressions or clicks, add-to-cart
 * actions and purchases, and sends them through RestClientManager. Each event carries a bid id, a
 * user id from AppPreferences and an id taken from the clock. Events are sent only while
 * SessionManager has a current activity. Impressions are sent once per bid id or product id, using
 * sets held in SessionManager. Add-to-cart counts are kept in AppPreferences until purchaseEvent
 * clears them.
 */
package com.ixtatro.shoppercore.eventLogging

import android.os.Build
import android.text.TextUtils
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TopSortEvents private constructor() {

    /**
     * Sends one click for the product with the caller's bid id. Unlike productEvent, it does no
     * session dedup and no preference counting.
     */
    fun addToCart(product: ProductModel, resolvedBidId: String) {
        val event = JsonArray()
        val jsonObject = JsonObject()
        val jsonObject2 = JsonObject().also {
            it.addProperty("id", product.id.toString())
            it.addProperty("type", "product")
        }

        jsonObject.apply {
            add("additionalAttribution", jsonObject2)
            addProperty("resolvedBidId", resolvedBidId)
            // The XXX pattern gives an ISO offset such as +02:00, which Android's SimpleDateFormat
            // supports only from API 24, so on older devices the event has no occurredAt field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                addProperty("occurredAt", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH).format(Date()))
            }

            addProperty("opaqueUserId", AppPreferences.getUserId())
            // The event id is the current epoch millisecond count as text, so it is distinct only
            // to the millisecond.
            addProperty("id", System.currentTimeMillis().toString())
        }

        event.add(jsonObject)

        // With no current activity the built event is dropped without being sent; the activity
        // serves as the context for RestClientManager.
        SessionManager.getInstance().currentActivity?.apply {
            val topSortEvent = JsonObject()
            topSortEvent.add("clicks", event)
            RestClientManager.getInstance(this).sendTopSortEvent(topSortEvent)
        }
    }

    /**
     * Takes its input from EventsData rather than from parameters, so the caller must set
     * bannerType and allBannerModel before calling.
     */
    fun bannerEvent() {
        val bannerDetail = EventsData.bannerType
        val banner = EventsData.allBannerModel

        if (banner == null || TextUtils.isEmpty(banner.resolvedBidId)) {
            return
        }

        // "BannerView" marks an impression: each bid id is sent once per session and later views
        // return early. Any other type is a click and is never deduplicated.
        if (bannerDetail == "BannerView") {
            if (SessionManager.getInstance().viewedTopSortBannerIds.contains(banner.resolvedBidId)) {
                return
            } else {
                SessionManager.getInstance().viewedTopSortBannerIds.add(banner.resolvedBidId)
            }
        }

        val event = JsonArray()
        val jsonObject = JsonObject().also {
            // Only the first brand becomes the vendor attribution; if there are no brands the
            // attribution key is left out.
            if (!AppUtils.isEmpty(banner.brands)) {
                it.add("additionalAttribution", JsonObject().also { b ->
                    b.addProperty("id", banner.brands!![0].id.toString())
                    b.addProperty("type", "vendor")
                })
            }

            it.addProperty("resolvedBidId", banner.resolvedBidId)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.addProperty("occurredAt", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH).format(Date()))
            }

            it.addProperty("opaqueUserId", AppPreferences.getUserId())
            it.addProperty("id", System.currentTimeMillis().toString())

            event.add(it)
        }

        SessionManager.getInstance().currentActivity?.apply {
            val topSortEvent = JsonObject()
            // The payload key follows the dedup branch above: "BannerView" gives impressions, and
            // anything else gives clicks.
            topSortEvent.add(if (TextUtils.equals(bannerDetail, "BannerView")) "impressions" else "clicks", event)
            RestClientManager.getInstance(this).sendTopSortEvent(topSortEvent)
        }
    }

    /**
     * type is used verbatim as the payload key. A product with a null or empty resolvedId sends
     * nothing.
     */
    fun productEvent(product: ProductModel, type: String) {
        if (TextUtils.isEmpty(product.resolvedId)) {
            return
        }

        // Impressions are deduplicated by product.id. Every other type is treated as add-to-cart
        // and counted in preferences before sending.
        if (type == "impressions") {
            if (SessionManager.getInstance().viewedProductIds.contains(product.id)) {
                return
            } else {
                SessionManager.getInstance().viewedProductIds.add(product.id)
            }
        } else {
            // Add to Cart Events
            val savedItem = AppPreferences.getTopSortAddToCart()
            // Counts are keyed by productId, not id. The first add stores 1 and a third add of the
            // same product stores 3.
            if (savedItem.containsKey(product.productId)) {
                savedItem[product.productId] = savedItem[product.productId]!! + 1
            } else {
                savedItem[product.productId] = 1
            }
            AppPreferences.saveTopSortAddToCart(savedItem)

            val savedItemResolvedIds = AppPreferences.getTopSortAddToCartResolveIds()
            // The latest resolvedId overwrites the earlier one. The non-null assertion holds
            // because the isEmpty check above returned on null.
            savedItemResolvedIds[product.productId] = product.resolvedId!!
            AppPreferences.saveTopSortAddToCartResolveIds(savedItemResolvedIds)
        }

        val event = JsonArray()
        val jsonObject = JsonObject().also {
            val jsonObject2 = JsonObject().also { attribution ->
                attribution.addProperty("id", product.id.toString())
                attribution.addProperty("type", "product")
            }

            it.add("additionalAttribution", jsonObject2)
            it.addProperty("resolvedBidId", product.resolvedId)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.addProperty("occurredAt", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH).format(Date()))
            }

            it.addProperty("opaqueUserId", AppPreferences.getUserId())
            it.addProperty("id", System.currentTimeMillis().toString())

            event.add(it)
        }

        SessionManager.getInstance().currentActivity?.apply {
            val topSortEvent = JsonObject()
            topSortEvent.add(type, event)
            RestClientManager.getInstance(this).sendTopSortEvent(topSortEvent)
        }
    }

    /**
     * Sends one purchase event that lists every product with its quantity, productId and unit
     * price.
     */
    fun purchaseEvent(products: ArrayList<ProductModel>) {
        val event = JsonArray()
        val jsonObject = JsonObject().also {
            val purchModelArray = JsonArray()

            products.forEach { item ->
                val purchModel = JsonObject()
                purchModel.addProperty("quantity", item.quantity)
                purchModel.addProperty("productId", item.productId.toString())
                // The promotional price is used when the item has a promotion object, and the full
                // item price otherwise.
                purchModel.addProperty("unitPrice", if (item.hasPromotionObject()) item.promoPrice else item.fullItemPrice)

                purchModelArray.add(purchModel)
            }

            it.add("items", purchModelArray)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.addProperty("occurredAt", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH).format(Date()))
            }
            it.addProperty("opaqueUserId", AppPreferences.getUserId())
            it.addProperty("id", System.currentTimeMillis().toString())

            event.add(it)
        }

        SessionManager.getInstance().currentActivity?.apply {
            val topSortEvent = JsonObject()
            topSortEvent.add("purchases", event)
            RestClientManager.getInstance(this).sendTopSortEvent(topSortEvent)
        }

        // Clears the add-to-cart counts even when no activity was present to send the purchase.
        // The resolve-id map is not cleared here.
        AppPreferences.saveTopSortAddToCart(null)
    }

    companion object {
        private var instance: TopSortEvents? = null

        /**
         * Creates the single instance on first call; the private constructor leaves this as the
         * only way to get one.
         */
        fun getInstance(): TopSortEvents {
            if (instance == null) instance = TopSortEvents()
            return instance!!
        }
    }
}
