/*
 * Sealed set of place-order UI actions. EnableCheckout carries whether checkout is enabled.
 */
package com.ixtatro.shoppercore.checkout.promocode

sealed class PlaceOrderActions {
    data class EnableCheckout(val isEnabled: Boolean) : PlaceOrderActions()
}
