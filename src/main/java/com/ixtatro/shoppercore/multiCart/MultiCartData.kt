/*
 * Holds one active cart as Gson maps it from JSON: the store id, name and background photo, the
 * delivery slot and the cart's products. Outside code can read these but not set them, except
 * banners, which has no serialized name and a public setter.
 */
package com.ixtatro.shoppercore.multiCart

import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot
import com.google.gson.annotations.SerializedName

class MultiCartData {

    @SerializedName("id")
    var id: Int = 0
        private set

    @SerializedName("company_name")
    var storeName: String? = null
        private set

    @SerializedName("bg_photo_url")
    var photoUrl: String? = null
        private set

    @SerializedName("is_opened")
    private var isOpened: Boolean = false

    @SerializedName("delivery_slot")
    var deliverySlots: RetailerDeliverySlot? = null
        private set

    @SerializedName("products")
    var productsList: ArrayList<MultiCartProductsListData> = arrayListOf()
        private set

    var banners: ArrayList<BannerModel>? = null

}
