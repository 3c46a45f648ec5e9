/*
 * Handles a theme banner tap by building a theme deep link from the section's theme id. It logs
 * that link as the section event, then opens it in the activity found from the context.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.utils.findActivity
import android.content.Context

internal class ThemeBannerOpenAction(
    private val section: SectionDetails,
    private val viewModel: NewHomeViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val url = "smiles://theme/" + section.themeId
        viewModel.logSectionEvent(
            eventName = section.eventName,
            urlScheme = url,
            personalizationSource = viewModel.personalizationSource
        )
        viewModel.openDeeplink(url, context.findActivity(), viewModel.personalizationSource)
    }
}
