/*
 * Lazy-list item content that shows the offers Loader on a white background as a loading row.
 */
package ae.quavivik.smiles.mancity

import ae.quavivik.smiles.ui.offers.Loader
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val buyTicketsLoaderItem: @Composable LazyItemScope.() -> Unit = {
    Loader(backgroundColor = Color.White)
}
