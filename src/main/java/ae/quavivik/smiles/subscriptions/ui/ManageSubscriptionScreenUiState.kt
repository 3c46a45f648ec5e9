/*
 * Describes one immutable state of the manage-subscription screen, where every field defaults to
 * idle or absent so that copy changes only what differs.
 */
package ae.quavivik.smiles.subscriptions.ui

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeResponse

data class ManageSubscriptionScreenUiState(
    val isLoading: Boolean = false,
    val onError: String? = null,
    val themeResources: ThemeResources? = null,
    val selectedOffer: LifestyleOffer? = null,
    val cancelReason: String? = null,
    val unSubscribed: Boolean? = null,
    val subscribeResponse: SubscribeResponse? = null
)
