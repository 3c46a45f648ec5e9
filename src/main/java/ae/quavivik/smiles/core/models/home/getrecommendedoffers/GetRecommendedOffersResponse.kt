/*
 * Reply listing recommended offers as OfferModel entries.
 */
package ae.quavivik.smiles.core.models.home.getrecommendedoffers

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * offers stays null when the JSON has no offers key.
 */
class GetRecommendedOffersResponse(
    @field:Expose
    @field:SerializedName("offers")
    val offers: List<OfferModel>? = null
) : BaseResponse()
