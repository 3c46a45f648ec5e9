/*
 * Handles a tap on a top brand card by logging it under both the section's event name and the
 * brand list's own event name, logging two generic click events, and opening the brand's
 * redirection URL through the view model.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.core.models.topbrands.TopBrand
import ae.quavivik.smiles.ui.topbrands.TopBrandsListState
import android.content.Context

internal class TopBrandClickHandler(
    private val viewModel: FoodOrderViewModel,
    private val section: SectionDetails,
    private val topBrandsListState: TopBrandsListState,
    private val context: Context,
) : Function1<TopBrand, Unit> {
    override fun invoke(topBrand: TopBrand) {
        // The id is passed as it is, including null, and the same id and URL go to both section
        // events.
        viewModel.logSectionEvent(
            section.eventName,
            topBrand.id?.let { topBrand.id },
            topBrand.redirectionUrl,
            viewModel.getPersonalizationSource(),
        )
        viewModel.logSectionEvent(
            topBrandsListState.eventName,
            topBrand.id?.let { topBrand.id },
            topBrand.redirectionUrl,
            viewModel.getPersonalizationSource(),
        )
        viewModel.logEvent("top_brands_click")
        viewModel.openDeeplink(
            topBrand.redirectionUrl,
            context,
            viewModel.getPersonalizationSource(),
        )
        viewModel.logEvent("food_order_click_brand")
    }
}
