/*
 * Request body that pairs a promo code with a demand id, which Gson writes under promoCode and
 * demandId.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.SerializedName

class DevicesPromoCodeRequest(
        @SerializedName("promoCode") var mPromoCode: String? = null,
        @SerializedName("demandId") var demandId: String? = null
) : BaseRequest()
