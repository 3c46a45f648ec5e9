/*
 * Request body for fetching food-screen ads, which sends the optional menuItemType string under
 * that JSON key.
 */
package ae.quavivik.smiles.core.models.mamba.getfoodscreenads

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetFoodScreenAdsRequest(
    @Expose
    @SerializedName("menuItemType")
    private val menuItemType: String?

) : BaseRequest()
