/*
 * Request body for a subscribe call, with seven optional strings and an integer action, all
 * mutable so callers can fill them after construction.
 */
package ae.quavivik.smiles.core.models.smilessubscription.subscribe

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * action is the only non-nullable field; it defaults to 0, so an action that is never set is sent
 * as 0.
 */
class SubscribeRequest(
    @Expose
    @SerializedName("promoCode")
    var promoCode: String? = null,

    @Expose
    @SerializedName("duration")
    var duration: String? = null,

    @Expose
    @SerializedName("packageId")
    var packageId: String? = null,

    @Expose
    @SerializedName("action")
    var action: Int = 0,

    @Expose
    @SerializedName("subscriptionId")
    var subscriptionId: String? = null,

    @Expose
    @SerializedName("subscriptionSegment")
    var subscriptionSegment: String? = null,

    @Expose
    @SerializedName("paymentMethod")
    var paymentMethod: String? = null,
    @Expose
    @SerializedName("cancellationReason")
    var cancellationReason: String? = null
) : BaseRequest()
