/*
 * Renders today's top offers section in a lazy list. It collects the view model's
 * todaysTopOffersUiState and sends banner taps to TopOfferClickAction.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ui.foodorder.TodayTopOffersSection

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

internal class TodayTopOffersItem(
    private val viewModel: FoodOrderViewModel,
    private val section: SectionDetails,
    private val context: Context,
) {
    @Composable
    fun LazyItemScope.Content() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least started.
        // Updates pause in the background, and the latest value is shown on return.
        val uiState by viewModel.todaysTopOffersUiState.collectAsStateWithLifecycle()
        TodayTopOffersSection(onClickTopOffersBanner = TopOfferClickAction(viewModel, section, context), todaysTopOffersUiState = uiState)
    }
}
