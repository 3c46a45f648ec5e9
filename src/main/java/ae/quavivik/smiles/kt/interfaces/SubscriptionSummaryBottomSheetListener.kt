/*
 * Callbacks for confirming with a nullable offer and duration, or for asking to enter a promo code
 * for an offer.
 */
package ae.quavivik.smiles.kt.interfaces

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer

interface SubscriptionSummaryBottomSheetListener {
    fun onBottomSheetConfirmPressed(
        lifeStyle: LifestyleOffer?,
        duration: String?
    )

    fun onApplyPromoCodePressed(lifeStyle: LifestyleOffer?)
}
