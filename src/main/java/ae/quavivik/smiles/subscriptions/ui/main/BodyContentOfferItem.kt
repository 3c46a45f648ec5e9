/*
 * Draws one lifestyle offer row in a lazy list by taking the offer at the given position and
 * handing it, with the response's shared theme resources and both tap callbacks, to
 * SmileSubscriptionItem.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffersResponse
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun BodyContentOfferItem(
    subscriptionUIState: LifestyleOffersResponse,
    scope: LazyItemScope,
    index: Int,
    onSubscribeNow: (LifestyleOffer) -> Unit,
    manageSubscription: (LifestyleOffer) -> Unit,
) {

    SmileSubscriptionItem(
        themeResources = subscriptionUIState.themeResources,
        offerItem = subscriptionUIState.lifestyleOffers!![index],
        onSubscribeNow = onSubscribeNow,
        manageSubscription = manageSubscription,
    )
}
