/*
 * Holds a lazy-list item that shows a loading shimmer for saved addresses.
 */
package ae.quavivik.smiles.addressbook.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The 20dp top padding spaces the shimmer from whatever comes before it in the list.
 */
internal val savedAddressesShimmerItem: @Composable LazyItemScope.() -> Unit = {
    SavedAddressesShimmer(Modifier.padding(top = 20.dp))
}
