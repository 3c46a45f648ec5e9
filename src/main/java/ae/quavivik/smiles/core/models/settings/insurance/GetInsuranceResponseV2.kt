/*
 * Gson response model that wraps one optional Insurance object alongside whatever BaseResponse
 * carries.
 */
package ae.quavivik.smiles.core.models.settings.insurance

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetInsuranceResponseV2(
        @SerializedName("insurance")
        @Expose
        private var insurance: Insurance? = null) : BaseResponse() {
}
