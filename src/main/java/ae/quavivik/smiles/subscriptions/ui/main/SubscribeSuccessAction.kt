/*
 * Clears the subscription error through the view model, then calls onSubscribeSuccess only if the
 * result dialog's first value reports success.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.subscriptions.ui.PackageDetailScreenUiState
import ae.quavivik.smiles.subscriptions.vm.SmileSubscriptionViewModel

internal fun ErrorRetryAction(
    viewModel: SmileSubscriptionViewModel,
    packageDetailState: PackageDetailScreenUiState,
    onSubscribeSuccess: () -> Unit,
) {
    viewModel.hideSubscriptionError()
    // Requires subscriptionResultDialog to be set; a null value throws here.
    packageDetailState.subscriptionResultDialog!!.first.let { isSuccess ->
        if (isSuccess) {
            onSubscribeSuccess()
        }
    }
}
