/*
 * Composable function object that draws SubscriptionHeader from the screen's base UI state, so the
 * header can be passed around as a slot value.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import androidx.compose.runtime.Composable

internal class SubscriptionHeaderContent(
    private val sectionUIState: ScreenBaseUIState,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        SubscriptionHeader(
            screenUiState = sectionUIState,
        )
    }
}
