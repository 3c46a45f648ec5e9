/*
 * Draws the Today's Top Offers section with 16 dp of bottom padding and sends each banner click to
 * the view model, which logs it and then handles the ad.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.ui.foodorder.TodayTopOffersSection
import ae.quavivik.smiles.ui.foodorder.TodaysTopOffersUiState
import ae.quavivik.smiles.utils.findActivity

import android.content.Context

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Home list item for the Today's Top Offers section.
 * Logs the section event and forwards the clicked ad to the view model.
 */
class TodayTopOffersItem(
    private val todayTopOffersUiState: TodaysTopOffersUiState,
    private val viewModel: NewHomeViewModel,
    private val section: SectionDetails,
    private val context: Context
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // An adId of 0 is logged as a null id, so ad 42 logs "42" while ad 0 logs no id. The
        // external web URL and the personalization source are logged with it, and only after
        // logging is the ad passed to onClickAd with the context's activity, which may be null.
        TodayTopOffersSection(
            modifier = Modifier.padding(bottom = 16.dp),
            todaysTopOffersUiState = todayTopOffersUiState,
            onClickTopOffersBanner = { adModel ->
                viewModel.logSectionEvent(
                    section.eventName,
                    if (adModel.adId != 0) adModel.adId.toString() else null,
                    adModel.externalWebUrl,
                    viewModel.personalizationSource
                )
                viewModel.onClickAd(adModel, context.findActivity())
            }
        )
    }
}
