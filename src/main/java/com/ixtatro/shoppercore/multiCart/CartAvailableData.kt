/*
 * Holds the has_basket flag from a response, false unless set.
 */
package com.ixtatro.shoppercore.multiCart

import com.google.gson.annotations.SerializedName

class CartAvailableData {
    @SerializedName("has_basket")
    val hasBasket = false
}
