/*
 * Request body sending one menuItemType value; it is private and has no default, so it is set only
 * through the constructor.
 */
package ae.quavivik.smiles.core.models.smilessubscription.subscriptionbanner

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubscriptionBannerRequest(
    @Expose
    @SerializedName("menuItemType")
    private var menuItemType: String?
) : BaseRequest()
