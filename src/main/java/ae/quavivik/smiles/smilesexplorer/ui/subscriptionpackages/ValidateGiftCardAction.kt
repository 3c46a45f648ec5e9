/*
 * Adapts the view model's validateGiftCard to a one-string callback, forwarding each entered gift
 * card with false as the second argument.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel

internal class ValidateGiftCardAction(
    private val viewModel: SmileExplorerViewModel
) : (String) -> Unit {
    override fun invoke(giftCard: String) {
        viewModel.validateGiftCard(giftCard, false)
    }
}
