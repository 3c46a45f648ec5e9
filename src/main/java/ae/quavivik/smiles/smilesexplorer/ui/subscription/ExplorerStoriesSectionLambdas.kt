package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.ui.shimmer.GrayBrush
import ae.quavivik.smiles.ui.stories.StoriesSectionShimmer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Lazy list item that shows the shimmer placeholder of the stories section
internal val storiesShimmerItem: @Composable LazyItemScope.() -> Unit = {
    StoriesSectionShimmer(GrayBrush())
}
