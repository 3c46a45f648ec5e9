/*
 * Click handler for a top-brand card: it logs the section event with the brand's redirection URL,
 * logs a fixed top_brands_click event, and then opens that URL as a deeplink.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.core.models.topbrands.TopBrand
import android.content.Context

class TopBrandClick(
    private val viewModel: CategoriesViewModel,
    private val section: SectionDetails,
    private val context: Context
) : (TopBrand) -> Unit {
    override fun invoke(topBrand: TopBrand) {
        viewModel.logSectionEvent(
            eventName = section.eventName,
            urlScheme = topBrand.redirectionUrl,
            personalizationSource = viewModel.personalizationSource
        )
        // Both analytics events are sent before openDeeplink is called.
        viewModel.logEvent("top_brands_click")
        viewModel.openDeeplink(topBrand.redirectionUrl, context, viewModel.personalizationSource)
    }

}
