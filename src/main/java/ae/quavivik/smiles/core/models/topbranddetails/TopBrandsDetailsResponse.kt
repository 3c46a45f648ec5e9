package ae.quavivik.smiles.core.models.topbranddetails

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A top brand's page: its header sections (top bar, second placeholder) and its offers.
 */
class TopBrandsDetailsResponse(
    @Expose @SerializedName("sectionDetails") val sectionDetailsList: List<SectionDetails>? = null,
    @Expose @SerializedName("offers") val offers: List<OfferModel>? = null
) : BaseResponse()
