/*
 * Reply to a combined promo-and-gift check: validity (false unless isValid arrives true), theme
 * resources and promo code. Unlike ValidateGiftCodeResponse, it has no offer list and no
 * duration-code helper.
 */
package ae.quavivik.smiles.core.models.smilessubscription.validatepromoandgift

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.payment.validatepromocode.PromoCode
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class ValidatePromoAndGiftResponse(
        @SerializedName("isValid") @Expose var valid:Boolean = false,
        @SerializedName("themeResources") @Expose var themeResources: ThemeResources? = null,
        @SerializedName("promoCode") @Expose var promoCode: PromoCode? = null

) : BaseResponse(), Parcelable
