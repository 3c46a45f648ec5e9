package ae.quavivik.smiles.ui.smilesubscription

import ae.quavivik.smiles.core.models.home.getads.AdModel

/**
 * State of the "SUBSCRIPTION_BANNERS_V2" section: the banner ads (only the first is shown) and
 * whether they are being loaded. Null ads mean nothing has been received yet.
 */
data class SubscriptionBannerUIState(
    val showSubscriptionBannerLoader: Boolean = false,
    val ads: List<AdModel>? = null,
)
