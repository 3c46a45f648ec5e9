/*
 * Gson request model carrying a gift code and subscription segment under the annotated JSON keys,
 * both null by default, extending BaseRequest.
 */
package ae.quavivik.smiles.core.models.smilessubscription.validategiftcode

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateGiftCodeRequest(
        @SerializedName("giftCode") @Expose var giftCode: String? = null,
        @SerializedName("subscriptionSegment") @Expose var subscriptionSegment: String? = null
) : BaseRequest()
