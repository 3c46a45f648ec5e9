/*
 * Shows the top brands section from the view model's state, set to one grid row, with card taps
 * sent to TopBrandClickHandler and voucher taps ignored.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ui.topbrands.TopBrandsListSection
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

internal class TopBrandsItem(
    private val viewModel: FoodOrderViewModel,
    private val section: SectionDetails,
    private val context: Context,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        viewModel.topBrandsUIState.collectAsStateWithLifecycle().value.topBrands
        // Top brands are shown in a single grid row here.
        viewModel.topBrandsUIState.collectAsStateWithLifecycle().value.numberOfGridRows = 1
        val topBrandsListState = viewModel.topBrandsUIState
            .collectAsStateWithLifecycle()
            .value
        TopBrandsListSection(
            state = topBrandsListState,
            onCardClick = TopBrandClickHandler(viewModel, section, topBrandsListState, context),
            onVoucherClick = TopBrandClickNoOp,
        )
    }
}
