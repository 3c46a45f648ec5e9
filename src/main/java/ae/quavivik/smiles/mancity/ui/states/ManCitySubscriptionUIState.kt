/*
 * Screen state for a subscription screen, carrying section details, theme resources, lifestyle
 * offers and an eligibility flag alongside loading and error flags.
 */
package ae.quavivik.smiles.mancity.ui.states

import ae.quavivik.smiles.basecompose.uistate.SectionBaseUIState
import ae.quavivik.smiles.core.models.mancity.ThemeResources
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer

/**
 * themeResources and lifestyleOffers are var, so they can be reassigned on an existing instance,
 * which also changes its equals and hashCode results.
 */
data class ManCitySubscriptionUIState(
        override val isLoading: Boolean = false,
        override val hasError: Boolean = false,
        override val sectionDetails: SectionDetails? = null,
        var themeResources: ThemeResources? = null,
        var lifestyleOffers: List<LifestyleOffer>? = null,
        private var isCustomerElgibile: Boolean = false
) : SectionBaseUIState(isLoading, hasError, sectionDetails)
