/*
 * Gson body for fetching home ads by category; the Kotlin names type and identifierType go out as
 * the JSON keys bannerType and bannerSubType.
 */
package ae.quavivik.smiles.core.models.home.getads

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetHomeAdsRequest(

    @Expose
    @SerializedName("categoryId")
    private val categoryId: Int?,

    @Expose
    @SerializedName("bannerType")
    private val type: String?,

    @Expose
    @SerializedName("bannerSubType")
    private val identifierType: String?,

    ) : BaseRequest()
