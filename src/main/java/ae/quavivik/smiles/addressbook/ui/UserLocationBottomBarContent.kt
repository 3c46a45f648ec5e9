/*
 * Composable bottom bar that renders UserLocationBottomBar from the held UI state and the enabled
 * flag, forwarding each confirmed String to onConfirmLocation.
 */
package ae.quavivik.smiles.addressbook.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class UserLocationBottomBarContent(
    private val uiState: UpdateUserLocationUiState,
    private val isButtonEnabled: MutableState<Boolean>,
    private val onConfirmLocation: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        UserLocationBottomBar(
            state = uiState,
            isButtonEnabled = isButtonEnabled,
            onConfirm = { onConfirmLocation(it) }
        )
    }
}
