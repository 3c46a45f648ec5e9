/*
 * UI state for a section screen: loading and error flags plus section details go to
 * SectionBaseUIState, and a private FAQDetails list is kept as data-class state.
 */
package ae.quavivik.smiles.insurancenew.states

import ae.quavivik.smiles.basecompose.uistate.SectionBaseUIState
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.core.models.settings.getfaqdetails.FAQDetails

data class FQAUIState(
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false,
    override val sectionDetails: SectionDetails? = null,
    private val faqDetails: List<FAQDetails>? = null
) : SectionBaseUIState(isLoading, hasError, sectionDetails)
