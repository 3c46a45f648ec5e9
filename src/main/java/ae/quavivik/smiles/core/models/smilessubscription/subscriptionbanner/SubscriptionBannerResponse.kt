/*
 * Response with an optional SubscriptionBanner and a food-subscription flag that stays false when
 * the JSON omits it.
 */
package ae.quavivik.smiles.core.models.smilessubscription.subscriptionbanner

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.mamba.restaurantbogosubscription.SubscriptionBanner
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isFoodSubscription is private with no getter, so outside code cannot read it.
 */
class SubscriptionBannerResponse(
    @Expose
    @SerializedName("isFoodSubscription")
    private var isFoodSubscription: Boolean = false,
    @Expose
    @SerializedName("subscriptionBanner")
    val subscriptionBanner: SubscriptionBanner? = null
) : BaseResponse()
