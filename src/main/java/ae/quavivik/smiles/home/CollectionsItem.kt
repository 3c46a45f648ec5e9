/*
 * Renders the collections section as a home list item. Each collection tap goes to a
 * CollectionDeeplinkAction built from this item's view model, section and context, which logs the
 * tap and opens the collection's deep link.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.ui.collections.CollectionSection
import ae.quavivik.smiles.ui.collections.CollectionsUIState
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class CollectionsItem(
    private val collectionUiState: CollectionsUIState,
    private val viewModel: NewHomeViewModel,
    private val section: SectionDetails,
    private val context: Context
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The click callback is a plain object built here on each recomposition, holding the view
        // model, section and context it needs for the moment a collection is tapped.
        CollectionSection(
            collectionsUiState = collectionUiState,
            onCollectionClicked = CollectionDeeplinkAction(
                viewModel = viewModel,
                section = section,
                context = context
            )
        )
    }
}
