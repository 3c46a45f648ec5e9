/*
 * Holds one promo code as parsed by Gson, with each property bound to the JSON key named in its
 * SerializedName. Public properties have private setters, so outside code can read them but not
 * change them. The remaining fields are private and have no accessors here. Keys absent from the
 * JSON keep the initial false, 0, 0.0 or null.
 */
package com.ixtatro.shoppercore.promo_codes

import com.ixtatro.shoppercore.model.recipe.detail.Brand
import com.google.gson.annotations.SerializedName

class PromoCode {
    @SerializedName("all_brands")
    private var allBrands = false
    @SerializedName("brands")
    var brands: ArrayList<Brand>? = null
        private set
    @SerializedName("code")
    var code: String? = null
        private set
    @SerializedName("creation_date")
    private var creationDate: Long = 0
    @SerializedName("detail")
    var detail: String? = null
        private set
    @SerializedName("expire_date")
    private var expireDate: Long = 0
    @SerializedName("id")
    var id: Int = 0
        private set
    @SerializedName("max_cap_value")
    private var maxCapValue: Double = 0.0
    @SerializedName("min_basket_value")
    private var minBasketValue: Double = 0.0
    @SerializedName("name")
    var name: String? = null
        private set
    @SerializedName("percentage_off")
    private var percentageOff: Int = 0
    @SerializedName("photo_url")
    var photoUrl: String? = null
        private set
    @SerializedName("promotionCodeRealizationId")
    private var promotionCodeRealizationId: Int = 0
    @SerializedName("title")
    var title: String? = null
        private set
}
