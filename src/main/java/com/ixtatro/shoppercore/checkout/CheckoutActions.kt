/*
 * Sealed set of checkout outcomes, so a consumer can branch with an exhaustive when over
 * promo-code listing, applying, unapplying and checkout-detail failures; the data-class cases
 * compare by their payload.
 */
package com.ixtatro.shoppercore.checkout

import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.promo_codes.PromoCode

sealed class CheckoutActions {
    data class ListPromoCodesError(val errorModel: ElErrorModel) : CheckoutActions()
    data class AvailablePromoCodes(val promoCodes: ArrayList<PromoCode>) : CheckoutActions()
    data class PromoCodeApplied(val promoData: PromoCodeData) : CheckoutActions()
    data class ApplyPromoCodeError(val errorModel: ElErrorModel) : CheckoutActions()
    /**
     * Singleton with no payload, since removing a promo code carries no result data.
     */
    object PromoCodeUnApplied : CheckoutActions()

    class GetCheckoutDetailsError protected constructor() : CheckoutActions() {
        var errorModel: ElErrorModel? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetCheckoutDetailsError) return false
            // Equality rests on errorModel alone, so two instances whose models are both null
            // compare equal.
            return errorModel == other.errorModel
        }

        override fun hashCode(): Int = errorModel!!.hashCode()

        override fun toString(): String = "GetCheckoutDetailsError(errorModel=$errorModel)"
    }
}
