/*
 * Lazy-list item that renders the collections section from the view model's collections state and
 * sends each collection click to a CollectionsDeeplinkClick bound to this section and context.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ui.collections.CollectionSection
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

class CollectionsItem(
    private val viewModel: CategoriesViewModel,
    private val section: SectionDetails,
    private val context: Context
) : @Composable
(LazyItemScope) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        // collectAsState recomposes this item on every emission and keeps collecting regardless of
        // lifecycle, unlike the other items in this package.
        val collectionsUiState by viewModel.collectionsUiState.collectAsState()
        CollectionSection(
            collectionsUiState = collectionsUiState,
            onCollectionClicked = CollectionsDeeplinkClick(viewModel, section, context)
        )
    }
}
