/*
 * Request body listing the interests the user selected, which Gson serializes as an array of
 * objects that each hold an interestId.
 */
package ae.quavivik.smiles.core.models.settings.updateinterests

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateInterestsRequest(
    @Expose
    @SerializedName("selectedInterests")
    var selectedInterests: List<SelectedInterest>? = null
) : BaseRequest()
