/*
 * Handles a tap on a collection card. It logs the section's analytics event with the tapped URL,
 * then opens the tapped id as a deep link in the activity found from the context.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.utils.findActivity
import android.content.Context

internal class CollectionDeeplinkAction(
    private val viewModel: NewHomeViewModel,
    private val section: SectionDetails,
    private val context: Context
) : (String?, String?) -> Unit {
    override fun invoke(id: String?, url: String?) {
        viewModel.logSectionEvent(
            eventName = section.eventName,
            urlScheme = url?.ifEmpty { null },
            personalizationSource = viewModel.personalizationSource
        )
        // A null id still logs the event but opens nothing.
        if (id != null) {
            viewModel.openDeeplink(id, context.findActivity(), viewModel.personalizationSource)
        }
    }
}
