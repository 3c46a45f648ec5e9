/*
 * Response whose JSON categoryInterests array becomes a list of CategoryInterest, left null when
 * the key is absent.
 */
package ae.quavivik.smiles.core.models.settings.getinterests

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetInterestsResponse(
        @SerializedName("categoryInterests")
        @Expose
        val categoryInterests: List<CategoryInterest>? = null
) : BaseResponse() {
}
