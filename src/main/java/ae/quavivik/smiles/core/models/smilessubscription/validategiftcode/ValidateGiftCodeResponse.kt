/*
 * Reply to a gift-code check. Gson fills the validity flag, lifestyle offers, theme resources and
 * promo code from the annotated keys, and Parcelable lets the parsed result move between Android
 * components.
 */
package ae.quavivik.smiles.core.models.smilessubscription.validategiftcode

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.payment.validatepromocode.PromoCode
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class ValidateGiftCodeResponse(
        @SerializedName("isValid") @Expose  var valid: Boolean = false,
        @SerializedName("lifestyleOffers") @Expose var lifestyleOffers: List<LifestyleOffer>? = null,
        @SerializedName("themeResources") @Expose var themeResources: ThemeResources? = null,
        @SerializedName("promoCode") @Expose  var promoCode: PromoCode? = null
) : BaseResponse(), Parcelable {
        // Promo code type 4 marks a duration gift code
        fun isDurationGiftCode(): Boolean {
                // When promoCode is null, the safe call gives null and null == 4 is false, so a
                // missing promo code reads as not a duration code.
                return promoCode?.promoCodeType == 4
        }
}
