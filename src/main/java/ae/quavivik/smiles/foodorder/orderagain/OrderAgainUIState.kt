/*
 * Carries the order-again section's state: past orders, section details, an optional event name,
 * and loading and error flags.
 */
package ae.quavivik.smiles.foodorder.orderagain

import ae.quavivik.smiles.basecompose.uistate.SectionBaseUIState
import ae.quavivik.smiles.core.models.mamba.orderhistory.Order
import ae.quavivik.smiles.core.models.sections.SectionDetails

/**
 * The loading, error and section-detail values are overridden here and also passed to
 * SectionBaseUIState's constructor.
 */
data class OrderAgainUIState(
    val data: List<Order> = emptyList(),
    override val sectionDetails: SectionDetails? = null,
    val eventName: String? = null,
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false
) : SectionBaseUIState(isLoading, hasError, sectionDetails)
