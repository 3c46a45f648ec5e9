/*
 * Lazy-list item that renders the top brands grid from the view model's top brands state, setting
 * the grid's row count from the brand count before drawing, and sends card clicks to TopBrandClick
 * while voucher clicks do nothing.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ui.topbrands.TopBrandsListSection
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class TopBrandsItem(
    private val viewModel: CategoriesViewModel,
    private val section: SectionDetails,
    private val context: Context
) : @Composable
(LazyItemScope) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        val topBrandsState by viewModel.topBrandsUIState.collectAsStateWithLifecycle()
        // The row count is written onto the current state object: more than four brands gives two
        // rows, so 5 brands gives 2 and 4 brands gives 1.
        viewModel.topBrandsUIState.collectAsStateWithLifecycle().value.numberOfGridRows =
            if (topBrandsState.topBrands.size > 4) 2 else 1
        // The state value is read again here after the row count above has been set.
        TopBrandsListSection(
            state = viewModel.topBrandsUIState.collectAsStateWithLifecycle().value,
            onCardClick = TopBrandClick(viewModel, section, context),
            onVoucherClick = TopBrandNoOpClick
        )
    }
}
