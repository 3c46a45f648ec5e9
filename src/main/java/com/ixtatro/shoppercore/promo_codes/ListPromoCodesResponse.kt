package com.ixtatro.shoppercore.promo_codes

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * A page of the promo codes the shopper can use in a store.
 */
class ListPromoCodesResponse : BaseResponse() {
    @SerializedName("data")
    var promoCodes: ArrayList<PromoCode> = ArrayList()
}
