/*
 * Defines the reply to a promo code check: a validity flag plus the matching promo code details.
 */
package ae.quavivik.smiles.core.models.payment.validatepromocode

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only valid and promoCode, so any state held in BaseResponse is not carried
 * through a Parcel.
 */
@Parcelize
class ValidatePromoCodeResponse(

    @SerializedName("valid")
    @Expose
    val valid: Boolean = false,

    @SerializedName("promoCode")
    @Expose
    val promoCode: PromoCode? = null

) : BaseResponse(), Parcelable
