/*
 * Wraps a coverage check reply whose JSON object sits in data; isCovered reads is_covered
 * directly, and locationWithoutShopId reads location_without_shop_id only when that key is
 * present.
 */
package com.ixtatro.shoppercore.webcalls

import com.google.gson.JsonObject

open class RetailerCoveredResponse : BaseResponse() {
    lateinit var data: JsonObject
    lateinit var extras: Extras

    val isCovered: Boolean
        get() = data["is_covered"].asBoolean

    /**
     * Returns 0 when the key is absent, so a missing value and a stored 0 look the same to
     * callers.
     */
    val locationWithoutShopId : Int
        get() {
            if (data.has("location_without_shop_id")) {
                return data["location_without_shop_id"].asInt
            }
            return 0
        }


   class Extras{
        private var building: String? = ""

        private var streetNumber: String? = ""

        private var primaryText: String? = ""

        private var address: String? = ""

        private var placeID: String? = ""
    }


}
