/*
 * Draws the screen toolbar from the UI state's top-bar model and passes the back-press callback
 * straight through.
 */
package ae.quavivik.smiles.billpaymentandoffers

import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import androidx.compose.runtime.Composable

@Composable
internal fun BillingOffersToolbarContent(
    screenUIState: ScreenBaseUIState,
    onBackPress: () -> Unit
) {
    BillingOffersToolbar(
        screenUIState.topBarDataModel,
        onBackPress
    )
}
