/*
 * Gson request model for checking a promo or gift code against an offer: it sends offer id, code
 * and action strings plus denomination and quantity integers that default to 0.
 */
package ae.quavivik.smiles.core.models.smilessubscription.validatepromoandgift

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidatePromoAndGiftRequest(
        @SerializedName("offerId") @Expose var offerId: String? = null,
        @SerializedName("promocode") @Expose var promocode: String? = null,
        @SerializedName("action") @Expose var action: String? = null,
        @SerializedName("denomination") @Expose var denomination: Int = 0,
        @SerializedName("quantity") @Expose var quantity: Int = 0
) : BaseRequest()
