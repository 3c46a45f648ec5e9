/*
 * Response holding a partner's offers as OfferModel entries along with the lifestyle subscriber
 * flag, which reads false when the JSON omits it, on top of the fields BaseResponse supplies.
 */
package ae.quavivik.smiles.core.models.settings.getpartneroffers

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetPartnerOffersResponse(
    @SerializedName("offers")
    @Expose
    val offers: List<OfferModel>? = null,
    @SerializedName("lifestyleSubscriberFlag")
    @Expose
    val isLifestyleSubscriberFlag: Boolean = false
) : BaseResponse()
