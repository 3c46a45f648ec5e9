/*
 * Holds the payment-info reply that Gson parses, with the annotations mapping each JSON key to a
 * constructor property, and derives two views from it. mambaActiveOffers narrows the parsed
 * vouchers to the active ones. usedCardSubPaymentMethod turns the flat last-used-card fields into
 * one SubPaymentMethod entry. Both are recomputed on every read and keep no state of their own.
 */
package ae.quavivik.smiles.core.models.payment.paymentinfo

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.mamba.cashback.CashBackOffer
import ae.quavivik.smiles.core.models.mamba.promocode.PromoVoucher
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard

import android.text.TextUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentInfoResponse(

    @field:SerializedName("offerListingImageUrl")
    @field:Expose
    val offerListingImageUrl: String? = null,

    @field:SerializedName("userAvailablePoints")
    @field:Expose
    var userAvailablePoints: Double = 0.0,

    @field:SerializedName("paymentOptions")
    @field:Expose
    private val paymentOptions: List<Int>? = null,

    @field:SerializedName("paymentRanges")
    @field:Expose
    val paymentRanges: List<PaymentRange>? = null,

    @field:SerializedName("lastUsedCardNum")
    @field:Expose
    val lastUsedCardNum: String? = null,

    @field:SerializedName("lastUsedCardId")
    @field:Expose
    val lastUsedCardId: Long = 0,

    @field:SerializedName("overlapSlabs")
    @field:Expose
    val overlapSlabs: List<PaymentRange>? = null,

    @field:SerializedName("isAddCardAllowed")
    @field:Expose
    val isAddCardAllowed: Boolean = false,

    @field:SerializedName("paymentMethods")
    @field:Expose
    val paymentMethods: List<MambaPaymentMethod>? = null,

    @field:SerializedName("lastUserCardType")
    @field:Expose
    private val lastUserCardType: String? = null,

    @field:SerializedName("lastUserCardNickName")
    @field:Expose
    private val lastUserCardNickName: String? = null,

    @field:SerializedName("lastUserCardImg")
    @field:Expose
    val lastUserCardImg: String? = null,

    @field:SerializedName("creditCardsList")
    @field:Expose
    var creditCardsList: ArrayList<CreditCard>? = null,

    @field:SerializedName("cashBackOffers")
    @field:Expose
    val cashBackOffers: List<CashBackOffer>? = null,

    @field:SerializedName("codChangeList")
    @field:Expose
    val codChangeList: List<String>? = null,

    @field:SerializedName("mambaOffer")
    val mambaOffers: ArrayList<PromoVoucher>? = null,

    @field:SerializedName("mambaOfferConut")
    val mambaOfferConut: Int = 0
) : BaseResponse() {

    // Recomputed on each access. It yields null both when mambaOffers is null and when no voucher
    // is active, so callers never get an empty list.
    val mambaActiveOffers: ArrayList<PromoVoucher>?
        get() {
            val mambaOffers = mambaOffers ?: return null
            // The match is case-sensitive: with statuses "active", "Active" and "expired", only
            // the first voucher is kept.
            val actives = mambaOffers.filterTo(ArrayList(), {
                "active".equals(it.voucherStatus, ignoreCase = false)
            })
            // An empty result becomes null rather than an empty list.
            if (actives.isNotEmpty()) {
                return ArrayList(actives)
            }
            return null
        }

    // Built only when the image, card type and card number are non-empty and the card id is
    // non-zero. If any one of them is missing, the result is null and no last-used card is
    // offered.
    val usedCardSubPaymentMethod: SubPaymentMethod?
        get() = if (!TextUtils.isEmpty(lastUserCardImg)
            && !TextUtils.isEmpty(lastUserCardType)
            && lastUsedCardId != 0L
            && !TextUtils.isEmpty(lastUsedCardNum)
        ) {
            SubPaymentMethod().apply {
                // The nickname wins when present: with nickname "" and type "VISA", the title
                // becomes "VISA".
                title = if (TextUtils.isEmpty(lastUserCardNickName)) lastUserCardType else lastUserCardNickName
                subTitle = lastUsedCardNum
                creditCartId = lastUsedCardId
                // description and paymentMethodId get fixed values here rather than values from
                // the reply. The card number fills both subTitle and cardMaskNumber.
                description = "fullCreditCard"
                paymentMethodId = -1
                cardMaskNumber = lastUsedCardNum
                iconUrl = lastUserCardImg
            }
        } else null
}
