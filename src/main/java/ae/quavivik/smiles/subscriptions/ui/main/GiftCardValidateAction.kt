/*
 * Adapts a typed gift code into a view model request that calls validateGiftCode with the code and
 * false.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.subscriptions.vm.SmileSubscriptionViewModel

internal class GiftCardValidateAction(
    private val viewModel: SmileSubscriptionViewModel,
) : (String) -> Unit {
    override fun invoke(giftCard: String) {
        viewModel.validateGiftCode(giftCard, false)
    }
}
