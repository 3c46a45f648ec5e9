/*
 * Response listing one collection's offers and its section details, each list null when the JSON
 * omits it.
 */
package ae.quavivik.smiles.core.models.collectiondetails

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property sectionDetailsList is read from the JSON key sectionDetails, so renaming it must
 * keep that annotation.
 */
class CollectionDetailsResponse(
    @Expose
    @SerializedName("offers")
    val offers: List<OfferModel>? = null,
    @Expose
    @SerializedName("sectionDetails")
    val sectionDetailsList: List<SectionDetails>? = null,
) : BaseResponse()
