/*
 * Item tap handler for the occasion section: it opens the tapped deeplink and then logs the
 * section's event, reading the personalization source separately for each call.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import android.content.Context

internal class CategoriesScreenOccasionDeeplinkClick(
    private val viewModel: CategoriesViewModel,
    private val context: Context,
    private val section: SectionDetails,
) : (String?) -> Unit {
    override fun invoke(deeplink: String?) {
        viewModel.openDeeplink(deeplink, context, viewModel.getPersonalizationSource())
        // This logging runs after openDeeplink, so a null deeplink is still logged.
        viewModel.logSectionEvent(
            eventName = section.eventName,
            personalizationSource = viewModel.getPersonalizationSource()
        )
    }
}
