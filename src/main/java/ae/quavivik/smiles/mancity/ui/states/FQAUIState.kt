/*
 * Screen state for an FAQ section, holding loading and error flags, the section's details and the
 * FAQ entries.
 */
package ae.quavivik.smiles.mancity.ui.states

import ae.quavivik.smiles.basecompose.uistate.SectionBaseUIState
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.core.models.settings.getfaqdetails.FAQDetails

/**
 * Every value defaults to false or null, so FQAUIState() with no arguments describes a state with
 * no content yet.
 */
data class FQAUIState(
        override val isLoading: Boolean = false,
        override val hasError: Boolean = false,
        override val sectionDetails: SectionDetails? = null,
        var faqDetails: List<FAQDetails>? = null
) : SectionBaseUIState(isLoading, hasError, sectionDetails)
