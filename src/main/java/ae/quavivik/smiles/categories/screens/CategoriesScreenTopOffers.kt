/*
 * Composable list item that draws today's top offers from the view model's todaysTopOffersUiState
 * flow. Banner taps go to a CategoriesScreenAdClick built from the same view model, section and
 * context. Each tap therefore logs the section event, and only ads with an external web URL are
 * opened.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ui.foodorder.TodayTopOffersSection
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

internal class CategoriesScreenTopOffers(
    private val viewModel: CategoriesViewModel,
    private val section: SectionDetails,
    private val context: Context,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        TodayTopOffersSection(
            modifier = Modifier.padding(top = 24.dp),
            todaysTopOffersUiState = viewModel.todaysTopOffersUiState.collectAsStateWithLifecycle().value,
            onClickTopOffersBanner = CategoriesScreenAdClick(
                viewModel,
                section,
                context
            )
        )
    }
}
