/*
 * Maps a product search hit read by Gson, with per-retailer shop prices and time-limited
 * promotional prices, and turns it into a ProductModel. Each conversion method writes image,
 * quantity, price and promotion fields onto this same object and returns it, or returns null when
 * no usable price or stock is found. A later call therefore sees the values an earlier call left
 * behind. A promotion counts only when the delivery slot time lies between its start and end
 * times, both ends included.
 */
package com.ixtatro.shoppercore.model.algoliaModels

import android.util.Log
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AlgoliaProductModel : ProductModel() {

    @Expose
    @SerializedName("photo_url")
    var photoUrl: String? = null
        private set

    @Expose
    @SerializedName("_rankingInfo")
    private val rankingInfoModel: RankingInfoModel? = null

    /**
     * One entry per retailer that offers the product; AlgoliaProductResponse attaches this list to
     * the built model.
     */
    @Expose
    @SerializedName("shops")
    val shopModels: ArrayList<ShopModel> = ArrayList()

    @Expose
    @SerializedName("promotional_shops")
    private val promotionalShops = ArrayList<PromotionalShopModel>()

    @Expose
    @SerializedName("sponsored_keywords")
    private val sponsoredKeywords = ""

    /**
     * Takes the lowest shop price among the given retailers, then a cheaper promotion
     * that is active at the selected slot time. Returns null when no price was found.
     */
    fun getBrandProductModel(retailerIds: ArrayList<Int>): ProductModel? {
        imageUrl = photoUrl
        // A price of 0 means no price has been found yet, so the first matching shop always sets
        // it. For example, with retailers 3 and 7 listed and shops priced 5.0 and 4.0, the loop
        // ends at 4.0 and takes retailer 7's quantity.
        var price = 0f
        for (shopModel in shopModels) {
            if (retailerIds.contains(shopModel.retailerId)
                && (price > shopModel.price || price == 0f)
            ) {
                availableQuantity = shopModel.availableQuantity
                price = shopModel.price
            }
        }
        val time = SessionManager.getInstance()
            .getSelectedSlotEstimateDeliveryTime(DatabaseManager.getSelectedRetailer())
        for (promotionalShopModel in promotionalShops) {
            if (retailerIds.contains(promotionalShopModel.retailerId)
                && time >= promotionalShopModel.startTime
                && time <= promotionalShopModel.endTime
            ) {
                val promotion = ProductModel.Promotion(promotionalShopModel)
                // A promotion replaces the held price only when it is cheaper than the price found
                // so far.
                if (price > promotion.getPrice()) {
                    this.promotion = promotion
                    price = promotionalShopModel.standardPrice
                }
            }
        }
        // fullItemPrice is written only when a price was found; otherwise the object keeps its
        // earlier value.
        return if (price > 0) {
            fullItemPrice = price
            this
        } else {
            null
        }
    }

    fun getProductModel(searchKey: String): ProductModel {
        imageUrl = photoUrl
        return this
    }

    fun getProductModel(
        searchKey: String,
        retailerId: Int,
        isUniversal: Boolean = false
    ): ProductModel? {
        var isPromotion = false
        var isAnyRetailerMatched = false
        imageUrl = photoUrl
        this.retailerId = retailerId
        // Only the first shop for the retailer counts. A promotion-only shop supplies the quantity
        // but not fullItemPrice.
        for (shopModel in shopModels) {
            if (shopModel.retailerId == retailerId) {
                isAnyRetailerMatched = true
                isPromotion = shopModel.isPromotion
                availableQuantity = shopModel.availableQuantity
                if (!shopModel.isPromotionOnly) {
                    fullItemPrice = shopModel.price
                }
                break
            }
        }
        // The promotions are searched when the matched shop is flagged as a promotion or when no
        // shop matched; otherwise any earlier promotion is cleared.
        if (isPromotion || !isAnyRetailerMatched) {
            val time = if (isUniversal) AppUtils.getMapRetailerSlotTime(retailerId) else {
                SessionManager.getInstance()
                    .getSelectedSlotEstimateDeliveryTime(DatabaseManager.getSelectedRetailer())
            }
            for (promotionalShopModel in promotionalShops) {
                if (promotionalShopModel.retailerId == retailerId && time >= promotionalShopModel.startTime && time <= promotionalShopModel.endTime) {
                    promotion = ProductModel.Promotion(promotionalShopModel)
                    fullItemPrice = promotionalShopModel.standardPrice
                    break
                }
            }
        } else {
            promotion = null
        }
        // Returning null here drops hits that have no price or no stock for this retailer.
        if (fullItemPrice == 0f || availableQuantity == 0) {
            Log.d("AlgoliaQuantity0", "$name, ID: $id, Available Quantity: $availableQuantity")
            return null
        }
        return this
    }
}
