/*
 * Gson model of the home ads reply, with an ad list, two banner lists kept private and a slider
 * timeout in seconds.
 */
package ae.quavivik.smiles.core.models.home.getads

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetAdsResponse(

    @Expose
    @SerializedName("ads")
    val ads: List<AdModel>? = null,

    @Expose
    @SerializedName("promotionalBanner")
    private val promotionalBanner: List<AdModel>? = null,

    @Expose
    @SerializedName("featuredBanner")
    private val featuredBanner: List<AdModel>? = null,

    @Expose
    @SerializedName("sliderTimeout")
    private val sliderTimeout: Long = 5
) : BaseResponse() {

    /**
     * Converts seconds to milliseconds, so the default sliderTimeout of 5 gives 5000.
     */
    val addsDelayTime: Long get() = sliderTimeout * 1000
}
