/*
 * Click handler for the subscription banner button: it logs the section event with the banner id
 * as offerId and the redirection URL, then opens that URL as a deeplink.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import android.content.Context

class SubBannerClick(
    private val viewModel: CategoriesViewModel,
    private val section: SectionDetails,
    private val context: Context
) : (String, String) -> Unit {
    /**
     * Both arguments are non-null, and an empty id is logged as is, unlike
     * CollectionsDeeplinkClick, which turns it into null.
     */
    override fun invoke(redirectionUrl: String, subBannerId: String) {
        viewModel.logSectionEvent(
            eventName = section.eventName,
            offerId = subBannerId,
            urlScheme = redirectionUrl,
            personalizationSource = viewModel.personalizationSource
        )
        viewModel.openDeeplink(redirectionUrl, context, viewModel.personalizationSource)
    }

}
