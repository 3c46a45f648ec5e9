/*
 * Shows the top offers section as one item of a lazy list and passes each banner click to the view
 * model, which logs a section event and then handles the ad with the host activity.
 */
package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.mancity.viewmodel.ManCityViewModel
import ae.quavivik.smiles.ui.foodorder.TodayTopOffersSection
import ae.quavivik.smiles.ui.foodorder.TodaysTopOffersUiState

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class PostEnrollmentTopOffersItem(
    private val manCityLatestUpdateUiState: TodaysTopOffersUiState,
    private val viewModel: ManCityViewModel,
    private val section: SectionDetails,
    private val activity: AppCompatActivity
) {
    /**
     * Because Content extends LazyItemScope, it can only be called inside a lazy list item block.
     */
    @Composable
    fun LazyItemScope.Content() {
        // Each click logs first and then calls onClickAd, sending the section's event name, the ad
        // id as text, the ad's external web URL and the personalization source.
        TodayTopOffersSection(
            todaysTopOffersUiState = manCityLatestUpdateUiState,
            onClickTopOffersBanner = { ad ->
                viewModel.logSectionEvent(
                    section.eventName,
                    // An ad id of 0 means the ad has no id to report
                    if (ad.adId != 0) ad.adId.toString() else null,
                    ad.externalWebUrl,
                    viewModel.personalizationSource
                )
                viewModel.onClickAd(ad, activity)
            }
        )
    }
}
