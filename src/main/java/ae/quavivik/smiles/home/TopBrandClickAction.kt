/*
 * Handles a tap on a top brand card. It logs the section event with the brand's id and redirection
 * URL, then logs a fixed top-brands click event, and finally opens the brand's redirection URL as
 * a deep link.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.core.models.topbrands.TopBrand
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.utils.findActivity
import android.content.Context

internal class TopBrandClickAction(
    private val viewModel: NewHomeViewModel,
    private val section: SectionDetails,
    private val context: Context
) : (TopBrand) -> Unit {
    override fun invoke(topBrand: TopBrand) {
        viewModel.logSectionEvent(
            eventName = section.eventName,
            offerId = topBrand.id,
            urlScheme = topBrand.redirectionUrl,
            personalizationSource = viewModel.personalizationSource
        )
        // Both events are logged before the deep link is opened, so on every tap the logging
        // happens first.
        viewModel.logEvent("top_brands_click")
        viewModel.openDeeplink(
            topBrand.redirectionUrl,
            context.findActivity(),
            viewModel.personalizationSource
        )
    }
}
