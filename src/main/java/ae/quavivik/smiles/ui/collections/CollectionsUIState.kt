package ae.quavivik.smiles.ui.collections

import ae.quavivik.smiles.basecompose.uistate.SectionBaseUIState
import ae.quavivik.smiles.core.models.collections.Collection
import ae.quavivik.smiles.core.models.sections.SectionDetails

/**
 * State of a collections row. CollectionsListCollector fills eventCollectionsList, loading and
 * eventsSectionDetails; CollectionSection reads them as data, isLoading and sectionDetails.
 */
data class CollectionsUIState(
    val eventCollectionsList: List<Collection> = listOf(),
    val loading: Boolean = false,
    val eventsSectionDetails: SectionDetails? = null,
) : SectionBaseUIState(isLoading = loading, sectionDetails = eventsSectionDetails) {
    val data: List<Collection>
        get() = eventCollectionsList
}
