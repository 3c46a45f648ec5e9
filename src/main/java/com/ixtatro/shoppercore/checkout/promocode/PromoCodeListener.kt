/*
 * Callback for removing a promo code or reporting one applied. isVoucher defaults to true for
 * callers.
 */
package com.ixtatro.shoppercore.checkout.promocode

import com.ixtatro.shoppercore.promo_codes.PromoCode

interface PromoCodeListener {
    fun unApplyPromoCode(promoCode: PromoCode?)
    fun promoCodeApplied(promoCode: String?, isVoucher: Boolean = true)
}
