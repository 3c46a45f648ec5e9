/*
 * Renders the top brands row of the home list and wires each card tap to TopBrandClickAction.
 * Before rendering, it reads the current brands from the view model's top brands UI state. It then
 * sets that state's grid row count from how many brands there are.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.ui.topbrands.TopBrandsListSection
import ae.quavivik.smiles.ui.topbrands.TopBrandsListState
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

internal class TopBrandsItem(
    private val viewModel: NewHomeViewModel,
    private val topBrandsState: TopBrandsListState,
    private val section: SectionDetails,
    private val context: Context
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Collecting the flow here makes the item recompose whenever the brand list changes, so
        // the row count is worked out again each time.
        val topBrands =
            viewModel.topBrandsUIState
                .collectAsStateWithLifecycle()
                .value.topBrands

        // A second grid row is only used when there are more than four brands.
        viewModel.topBrandsUIState.collectAsStateWithLifecycle().value.numberOfGridRows = if (topBrands.size > 4) {
            // Five or more brands give two rows. Four or fewer, including none, give one.
            2
        } else {
            1
        }
        // The section draws from topBrandsState, not from the list read above.
        TopBrandsListSection(
            state = topBrandsState,
            onCardClick = TopBrandClickAction(
                viewModel = viewModel,
                section = section,
                context = context
            ))
    }
}
