/*
 * Holds the details of a checked promo code, read by Gson from JSON with each property bound to
 * the key in its SerializedName annotation. Prices, points, counters, dates and a list of credit
 * cards travel together in one object. Because it is Parcelable, the whole object can be written
 * to a Parcel to pass between Android components.
 */
package ae.quavivik.smiles.core.models.payment.validatepromocode

import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can start from. A key missing from the JSON then keeps its default, for example value stays
 * 0.0 and creditCards stays null. Parcelize writes only these constructor properties.
 * isAddCardAllowed and creditCards are var, so they can be changed after parsing, while the rest
 * are fixed once built.
 */
@Parcelize
class PromoCode(
    @SerializedName("promoCode")
    @Expose
    val promoCode: String? = null,

    @SerializedName("offerId")
    @Expose
    val offerId: String? = null,

    @SerializedName("promoType")
    @Expose
    val promoType: Int = 0,

    @SerializedName("value")
    @Expose
    val value: Double = 0.0,

    @SerializedName("promoCodeType")
    @Expose
    val promoCodeType: Int = 0,

    @SerializedName("startDate")
    @Expose
    val startDate: String? = null,

    @SerializedName("endDate")
    @Expose
    val endDate: String? = null,

    @SerializedName("createdDate")
    @Expose
    val createdDate: String? = null,

    @SerializedName("redeemed")
    @Expose
    val redeemed: Boolean = false,

    @SerializedName("redemptionCounter")
    @Expose
    val redemptionCounter: Int = 0,

    @SerializedName("consumedCounter")
    @Expose
    val consumedCounter: Int = 0,

    @SerializedName("duration")
    @Expose
    val duration: String? = null,

    @SerializedName("freeBogoOfferText")
    @Expose
    val freeBogoOfferText: String? = null,

    @SerializedName("oldPriceValue")
    @Expose
    val oldPriceValue: Double = 0.0,

    @SerializedName("newPriceValue")
    @Expose
    val newPriceValue: Double = 0.0,

    @SerializedName("newPointsValue")
    @Expose
    val newPointsValue: Int = 0,

    @SerializedName("oldPointsValue")
    @Expose
    val oldPointsValue: Int = 0,

    @SerializedName("couponType")
    @Expose
    val couponType: String? = null,

    @SerializedName("isAddCardAllowed")
    @Expose
    var isAddCardAllowed: Boolean = false,

    @SerializedName("creditCards")
    @Expose
    var creditCards: List<CreditCard>? = null,

    @SerializedName("promoTypeDescription")
    @Expose
    val promoTypeDescription: String? = null,

    @SerializedName("noCreditCardFoundTitle")
    @Expose
    val noCreditCardFoundTitle: String? = null,

    @SerializedName("noCreditCardFoundBody")
    @Expose
    val noCreditCardFoundBody: String? = null

) : Parcelable
