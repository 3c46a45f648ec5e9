/*
 * Wraps the partner filters returned for a category; filters stays null when the JSON has no such
 * key.
 */
package ae.quavivik.smiles.core.models.settings.getpartnerfilters

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public class GetPartnerFiltersResponse(
    @Expose
    @SerializedName(value = "filters")
    public val filters: List<PartnerFilter>? = null
) :
    BaseResponse()
