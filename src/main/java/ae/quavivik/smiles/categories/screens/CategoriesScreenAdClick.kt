/*
 * Callable ad-tap handler for a categories section; it always logs the section's event with the
 * current personalization source before doing anything else.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.home.getads.AdModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.utils.findActivity
import android.content.Context

internal class CategoriesScreenAdClick(
    private val viewModel: CategoriesViewModel,
    private val section: SectionDetails,
    private val context: Context,
) : (AdModel) -> Unit {
    override fun invoke(ad: AdModel) {
        viewModel.logSectionEvent(
            eventName = section.eventName,
            personalizationSource = viewModel.getPersonalizationSource()
        )
        // An ad whose externalWebUrl is null stops here, so only ads with a URL log banner_click
        // and reach onClickAd with the host activity.
        ad.externalWebUrl?.let {
            viewModel.logEvent("banner_click")
            viewModel.onClickAd(ad, context.findActivity())
        }
    }
}
