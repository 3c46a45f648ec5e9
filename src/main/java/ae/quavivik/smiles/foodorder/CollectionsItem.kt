/*
 * Shows the collections section from the view model's collections state and sends each collection
 * tap to SectionDeeplinkHandler, which logs the tap under this section and opens its link.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ui.collections.CollectionSection
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

internal class CollectionsItem(
    private val viewModel: FoodOrderViewModel,
    private val section: SectionDetails,
    private val context: Context,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        val collection = viewModel.collectionsUiState
            .collectAsStateWithLifecycle()
            .value
        val deeplinkHandler = SectionDeeplinkHandler(viewModel, section, context)
        CollectionSection(
            collectionsUiState = collection,
            onCollectionClicked = { id, link -> deeplinkHandler(link, id) },
        )
    }
}
