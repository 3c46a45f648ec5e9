/*
 * Renders the cancel-subscription disclaimer for the offer selected in the screen state, and
 * passes a terms-and-conditions tap back to the caller.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.subscriptions.ui.PackageDetailScreenUiState
import ae.quavivik.smiles.subscriptions.ui.main.components.CancelSubscriptionDisclaimerContent
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class DisclaimerItem(
    private val uiState: PackageDetailScreenUiState,
    private val onTermConditionClick: () -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Each value is read from selectedOffer through a safe call, so with no offer selected all
        // three arguments are null rather than throwing.
        CancelSubscriptionDisclaimerContent(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            missOutTitle = uiState.selectedOffer?.whatYouGetTitle,
            missOutList = uiState.selectedOffer?.whatYouGetList,
            missOutDisclaimer = uiState.selectedOffer?.disclaimerText,
            onTermConditionClick = onTermConditionClick
        )
    }
}
