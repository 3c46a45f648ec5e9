/*
 * Composable body that takes the surrounding PaddingValues, applies them and then fills the
 * remaining size. It hands ScreenContent the map-container and current-location callbacks
 * unchanged.
 */
package ae.quavivik.smiles.addressbook.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class UserLocationBodyContent(
    private val onMapContainerReady: (Int) -> Unit,
    private val onUserCurrentLocation: () -> Unit
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        ScreenContent(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            onMapContainerReady = onMapContainerReady,
            onUserCurrentLocation = onUserCurrentLocation
        )
    }
}
