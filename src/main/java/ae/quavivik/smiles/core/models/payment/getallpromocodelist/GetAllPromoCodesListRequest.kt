/*
 * Request body that sends an optional offerId, serialized by Gson under the key "offerId", to
 * fetch the promo code list.
 */
package ae.quavivik.smiles.core.models.payment.getallpromocodelist

import ae.quavivik.smiles.core.models.base.BaseRequest

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class GetAllPromoCodesListRequest(
    @field:Expose
    @field:SerializedName("offerId")
    var offerId: String? = null
) : BaseRequest()
