/*
 * Lazy-list item that collects the cuisines list state while the lifecycle is at least started and
 * renders the cuisine section, passing a CuisineClick that carries that same state so clicks can
 * log under its event name.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ui.cuisines.CuisinesListSection
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class CuisinesListItem(
    private val viewModel: CategoriesViewModel,
    private val section: SectionDetails,
    private val context: Context
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        // Each recomposition rebuilds CuisineClick from this value, so the handler always holds
        // the latest emitted state.
        val cuisinesListState by viewModel.cuisinesListUIState.collectAsStateWithLifecycle()
        CuisinesListSection(
            cuisineState = cuisinesListState,
            onItemClick = CuisineClick(
                viewModel,
                section,
                cuisinesListState,
                context
            )
        )
    }
}
