/*
 * Renders the top offers section from a given UI state inside a lazy list item and wires banner
 * taps to an OnAdClick. Each tap logs the section event, then hands off to the view model's ad
 * click handling.
 */
package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.mancity.viewmodel.ManCityViewModel
import ae.quavivik.smiles.ui.foodorder.TodayTopOffersSection
import ae.quavivik.smiles.ui.foodorder.TodaysTopOffersUiState
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Slot wrapper that renders the "Today's top offers" section.
class TodayTopOffersItem(
    private val todayTopOffersUiState: TodaysTopOffersUiState,
    private val viewModel: ManCityViewModel,
    private val section: SectionDetails,
    private val activity: AppCompatActivity
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Each composition of this slot builds a fresh OnAdClick from the constructor's view
        // model, section and activity.
        TodayTopOffersSection(
            todaysTopOffersUiState = todayTopOffersUiState,
            onClickTopOffersBanner = OnAdClick(
                viewModel = viewModel,
                section = section,
                activity = activity
            )
        )
    }
}
