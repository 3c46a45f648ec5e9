/*
 * Wraps unSubscriptionHeader in a lazy-list item, reading explorerHeader from the captured state
 * when the item composes.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

fun unSubscriptionHeaderItem(
    state: UnSubscriptionUIState
): @Composable LazyItemScope.() -> Unit = {
    unSubscriptionHeader(state.explorerHeader)
}
