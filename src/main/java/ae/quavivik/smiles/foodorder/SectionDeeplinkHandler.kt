/*
 * Logs a tap on a section link under the section's event name, then opens that link through the
 * view model.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.sections.SectionDetails
import android.content.Context

internal class SectionDeeplinkHandler(
    private val viewModel: FoodOrderViewModel,
    private val section: SectionDetails,
    private val context: Context,
) : Function2<String?, String?, Unit> {
    override fun invoke(link: String?, title: String?) {
        viewModel.logSectionEvent(
            section.eventName,
            title.takeUnless { it.isNullOrEmpty() }?.let { title },
            link,
            viewModel.getPersonalizationSource(),
        )
        viewModel.openDeeplink(link, context, viewModel.getPersonalizationSource())
    }
}
