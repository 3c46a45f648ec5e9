/*
 * Click handler for a collection card: it logs the section's analytics event with the card's
 * sub-banner id and redirection URL, then asks the view model to open that URL as a deeplink.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import android.content.Context

class CollectionsDeeplinkClick(
    private val viewModel: CategoriesViewModel,
    private val section: SectionDetails,
    private val context: Context
) : (String?, String?) -> Unit {
    override fun invoke(redirectionUrl: String?, subBannerId: String?) {
        // An empty sub-banner id is logged as a null offerId, so blank and missing ids are
        // recorded the same way.
        viewModel.logSectionEvent(
            eventName = section.eventName,
            offerId = subBannerId?.ifEmpty { null },
            urlScheme = redirectionUrl,
            personalizationSource = viewModel.personalizationSource
        )
        viewModel.openDeeplink(redirectionUrl, context, viewModel.personalizationSource)
    }
}
