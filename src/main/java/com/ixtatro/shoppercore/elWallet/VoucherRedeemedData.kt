/*
 * Holds a redeemed voucher as read from JSON by Gson, where each field takes the key in its
 * SerializedName and is marked for Gson with Expose. Serializable lets it be passed whole between
 * screens. Because every field has an initializer, a key missing from the JSON keeps its empty or
 * false default.
 */
package com.ixtatro.shoppercore.elWallet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VoucherRedeemedData : Serializable {

    @Expose
    @SerializedName("all_brands")
    var allBrands = false

    @Expose
    @SerializedName("all_retailers")
    var allRetailers = false

    /**
     * Read from value_cents and stored as a Double.
     */
    @Expose
    @SerializedName("value_cents")
    var voucherAmount = 0.0

    @Expose
    @SerializedName("value_currency")
    var VoucherCurrency = ""

    @Expose
    @SerializedName("code")
    var code = ""

    @Expose
    @SerializedName("allowed_realizations")
    var allowedRealizations = ""

    @Expose
    @SerializedName("detail")
    var detail = ""

    @Expose
    @SerializedName("realizations_per_shopper")
    var realizationsPerShopper = ""

    /**
     * Holds the basket minimum as text, and other count-like fields such as orderLimit are also
     * Strings.
     */
    @Expose
    @SerializedName("min_basket_value")
    var minBasketValue: String = ""

    @Expose
    @SerializedName("order_limit")
    var orderLimit = ""

    @Expose
    @SerializedName("shopper_ids")
    var shopperIds = ""

    @Expose
    @SerializedName("percentage_off")
    var percentageOff = ""

    @Expose
    @SerializedName("retailer_service_id")
    var retailerServiceId = ""

    @Expose
    @SerializedName("promotion_type")
    var promotionType = ""

    @Expose
    @SerializedName("name")
    var name = ""

    @Expose
    @SerializedName("title")
    var title = ""

    @Expose
    @SerializedName("wallet_balance")
    var walletBalance = ""
}
