/*
 * Routes a tap on an offer: a parked subscription launches payment with the "change_payment"
 * string, and any other status opens the manage subscription sheet.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer

internal class SubscriptionOfferTapAction(
    private val onLaunchPayment: (String, LifestyleOffer) -> Unit,
    private val openManageSubscriptionSheet: (LifestyleOffer) -> Unit,
) : (LifestyleOffer) -> Unit {
    override fun invoke(offer: LifestyleOffer) {
        if (offer.isSubscriptionStatusParked()) onLaunchPayment("change_payment", offer)
        else openManageSubscriptionSheet(offer)
    }
}
