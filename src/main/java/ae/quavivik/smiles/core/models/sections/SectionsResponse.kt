package ae.quavivik.smiles.core.models.sections

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response Model for category sections service
 */
class SectionsResponse(
    /**
     *  Represents details of sections
     */
    @Expose
    @SerializedName("sectionDetails")
    var sectionDetails: ArrayList<SectionDetails>? = null
) : BaseResponse()
