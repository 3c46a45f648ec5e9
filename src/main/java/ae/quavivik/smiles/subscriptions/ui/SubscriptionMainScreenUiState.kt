/*
 * Immutable UI state for the subscription main screen: a loading flag, an optional target Screen,
 * separate error texts, and lifestyle offers for both eligible and not-eligible customers.
 */
package ae.quavivik.smiles.subscriptions.ui

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffersResponse
import ae.quavivik.smiles.subscriptions.ui.main.navgraph.Screen

/**
 * Every field defaults to false or null, so a no-argument instance means not loading, with no
 * data.
 */
data class SubscriptionMainScreenUiState(
    val isLoading: Boolean = false,
    val screenType: Screen? =null,
    val onError: String? = null,
    val segmentBenefitError: String? = null,
    val customerNotEligibleTxt: String? = null,
    val onCustomerNotEligibleResponse: LifestyleOffersResponse? = null,
    val data:LifestyleOffersResponse? = null
)
