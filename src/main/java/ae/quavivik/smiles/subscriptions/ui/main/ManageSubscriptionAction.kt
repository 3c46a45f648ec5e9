/*
 * Binds one offer and the screen state into a no-argument callback that forwards the offer and the
 * state's theme resources to onUnSubscribe; when data is null, null theme resources are passed.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.subscriptions.ui.SubscriptionMainScreenUiState

internal class ManageSubscriptionAction(
    private val onUnSubscribe: (LifestyleOffer, ThemeResources?) -> Unit,
    private val offer: LifestyleOffer,
    private val subscriptionUIState: SubscriptionMainScreenUiState,
) : () -> Unit {
    override fun invoke() {
        onUnSubscribe(
            offer,
            subscriptionUIState.data?.themeResources
        )
    }
}
