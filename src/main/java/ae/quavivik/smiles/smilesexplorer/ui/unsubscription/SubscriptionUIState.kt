/*
 * Holds a loading flag, an optional error and two optional section details. showBottomSheet is a
 * var, so unlike the other fields it can change in place.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.core.models.sections.SectionDetails

data class SubscriptionUIState(
    val isLoading: Boolean = false,
    val onError: Throwable? = null,
    val upgradeBanner: SectionDetails? = null,
    val onGetFreeTickets: SectionDetails? = null,
    var showBottomSheet: Boolean = false,
)
