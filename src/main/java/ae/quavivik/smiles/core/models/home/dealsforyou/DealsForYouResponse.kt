package ae.quavivik.smiles.core.models.home.dealsforyou

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Deals-for-you answer: the offers picked for the user.
 */
class DealsForYouResponse(
    @Expose @SerializedName("offers") val offers: List<OfferModel>? = null
) : BaseResponse() {
    /** The offers to show, null when the service sent none. */
    fun getUMOffers(): List<OfferModel>? = offers
}
