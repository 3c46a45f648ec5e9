/*
 * Renders a full-width subscribe button as a lazy-list item and forwards taps to the caller's
 * callback. The item keeps no state of its own.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.smilesexplorer.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Returns a lambda, so the callback is captured now, but the button is composed only when the list
 * shows the item.
 */
fun membershipButtonItem(
    onGetMembershipClick: () -> Unit
): @Composable LazyItemScope.() -> Unit = {
    Box(
        Modifier
            .fillMaxWidth()
            .background(Color.White), Alignment.TopStart
    ) {
        // The white Box keeps the area around the 16dp-inset button opaque. imePadding comes after
        // padding, so while the keyboard is open the button is also raised by the keyboard inset.
        BaseButton(
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .imePadding(),
            text = stringResource(R.string.subscribe),
            onClick = onGetMembershipClick
        )
    }
}
