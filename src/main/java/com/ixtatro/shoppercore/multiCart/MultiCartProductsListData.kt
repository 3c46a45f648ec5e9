/*
 * Holds one cart product parsed from JSON: its photo URL and quantity, read-only outside the
 * class.
 */
package com.ixtatro.shoppercore.multiCart

import com.google.gson.annotations.SerializedName

class MultiCartProductsListData {

    @SerializedName("photo_url")
    var photoUrl: String? = null
        private set

    @SerializedName("quantity")
    var quantity: Int = 0
        private set

}
