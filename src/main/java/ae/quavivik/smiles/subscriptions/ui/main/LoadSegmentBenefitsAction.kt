/*
 * Turns a tapped lifestyle offer into a segment benefits load on the view model, passing theme
 * resources from the screen state captured at construction.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.subscriptions.ui.SubscriptionMainScreenUiState
import ae.quavivik.smiles.subscriptions.vm.SmileSubscriptionViewModel

internal class LoadSegmentBenefitsAction(
    private val viewModel: SmileSubscriptionViewModel,
    private val subscriptionUIState: SubscriptionMainScreenUiState,
) : (LifestyleOffer) -> Unit {
    override fun invoke(lifestyleOffer: LifestyleOffer) {
        viewModel.loadSegmentBenefits(
            lifestyleOffer,
            subscriptionUIState.data!!.themeResources
        )
    }
}
