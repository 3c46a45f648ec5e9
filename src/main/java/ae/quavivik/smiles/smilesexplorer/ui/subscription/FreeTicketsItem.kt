/*
 * Renders the free-tickets section as a lazy list item from its section details, and passes the
 * section's avail action to the supplied onAvailClick callback.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.core.models.sections.SectionDetails
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class FreeTicketsItem(
    private val freeTicketsSectionDetails: SectionDetails,
    private val onAvailClick: () -> Unit
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        AvailFreeTicketSection(freeTicketsSectionDetails) {
            onAvailClick()
        }
    }
}
