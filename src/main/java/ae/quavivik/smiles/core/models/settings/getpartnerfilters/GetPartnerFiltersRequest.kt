/*
 * Sends the category whose partner filters are wanted; categoryId is an Int that stays 0 unless
 * set.
 */
package ae.quavivik.smiles.core.models.settings.getpartnerfilters

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public class GetPartnerFiltersRequest(
    @Expose
    @SerializedName(value = "categoryId")
    public var categoryId: Int = 0,
) :
    BaseRequest()
