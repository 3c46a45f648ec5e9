package ae.quavivik.smiles.basecompose.uistate

import ae.quavivik.smiles.core.models.sections.SectionDetails

/** State of one home-style section: the base flags plus the section it draws. */
open class SectionBaseUIState(
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false,
    open val sectionDetails: SectionDetails? = null,
) : BaseUIState(isLoading, hasError)
