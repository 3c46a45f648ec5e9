/*
 * Handles a tap on a top-offer banner. It logs the tap for the section and registers a
 * personalization event under a fixed key. It then opens the ad through the view model when the ad
 * has an external URL, and finally logs a brand-click event.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.home.getads.AdModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.utils.findActivity

import android.content.Context

internal class TopOfferClickAction(
    private val viewModel: FoodOrderViewModel,
    private val section: SectionDetails,
    private val context: Context,
) : (AdModel) -> Unit {
    override fun invoke(adModel: AdModel) {
        viewModel.logSectionEvent(
            section.eventName,
            offerId = if (adModel.adId != 0) adModel.adId.toString() else null,
            urlScheme = adModel.externalWebUrl,
            personalizationSource = viewModel.getPersonalizationSource()
        )
        viewModel.registerPersonalizationEvent(
            "food_order_today_top_offers",
            redirectionUrl = null,
            cuisineName = null,
            offerId = adModel.adId.toString(),
            source = viewModel.getPersonalizationSource()
        )
        // Without an external web URL the ad is not opened, but both logs and the brand-click
        // event still run.
        adModel.externalWebUrl?.let {
            viewModel.onClickAd(
                adModel,
                context.findActivity()
            )
        }

        viewModel.logEvent("food_order_click_brand")
    }
}
