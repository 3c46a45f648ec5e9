/*
 * Collects everything one checkout sends to create a payment, and can be carried between screens
 * as a Parcel. @Parcelize generates the Parcel code from the constructor properties, so adding a
 * property there is enough to carry it. isRecurring only forwards to recurring and is marked
 * @IgnoredOnParcel, so recurring is the one value parcelled and sent for that flag. recurring is a
 * non-null Boolean defaulting to false, so unlike the nullable fields it always has a value.
 */
package ae.quavivik.smiles.core.models.payment.createpayment

import ae.quavivik.smiles.core.models.base.BaseRequest
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Body of the create-payment service, shared by every checkout (offers, vouchers, bills and
 * recharges, subscriptions, food orders): what is bought, how it is paid (card, points, cash)
 * and the order details of food deliveries. Unset fields are left out of the JSON.
 */
@Parcelize
class CreatePaymentRequest(
    @Expose @SerializedName("offerId") var offerId: String? = null,
    @Expose @SerializedName("offerType") var offerType: String? = null,
    @Expose @SerializedName("quantity") var quantity: Int? = null,
    @Expose @SerializedName("duration") var duration: String? = null,
    @Expose @SerializedName("accountType") var accountType: String? = null,
    @Expose @SerializedName("selectedPaymentItem") var selectedPaymentItem: SelectedPaymentItem? = null,
    @Expose @SerializedName("selectedPaymentOption") var selectedPaymentOption: SelectedPaymentOption? = null,
    @Expose @SerializedName("creditCardId") var creditCardId: Long? = null,
    @Expose @SerializedName("customerCardConsent") var customerCardConsent: Boolean? = null,
    @Expose @SerializedName("recurring") var recurring: Boolean = false,
    @Expose @SerializedName("promoCode") var promoCode: String? = null,
    @Expose @SerializedName("otp") var otp: String? = null,
    @Expose @SerializedName("voucherDenomination") var voucherDenomination: Double? = null,
    @Expose @SerializedName("etisalatDOD") var etisalatDOD: Boolean? = null,
    @Expose @SerializedName("walletPayload") var walletPayload: String? = null,
    @Expose @SerializedName("transactionId") var transactionId: String? = null,
    @Expose @SerializedName("epgOrderId") var epgOrderId: String? = null,
    @Expose @SerializedName("inlineItemCode") var inlineItemCode: String? = null,
    @Expose @SerializedName("recipientName") var recipientName: String? = null,
    @Expose @SerializedName("recipientNumber") var recipientNumber: String? = null,
    @Expose @SerializedName("paymentMethod") var paymentMethod: String? = null,
    @Expose @SerializedName("restaurantId") var restaurantId: String? = null,
    @Expose @SerializedName("cartId") var cartId: String? = null,
    @Expose @SerializedName("addressId") var addressId: String? = null,
    @Expose @SerializedName("menuItemType") var menuItemType: String? = null,
    @Expose @SerializedName("mambaClickSource") var mambaClickSource: String? = null,
    @Expose @SerializedName("orderInstructionList") var orderInstructionList: String? = null,
    @Expose @SerializedName("deliveryInstructionList") var deliveryInstructionList: List<String>? = null,
    @Expose @SerializedName("codChangeAmount") var codChangeAmount: String? = null,
    @Expose @SerializedName("referralCode") var referralCode: String? = null,
    @Expose @SerializedName("playerId") var playerId: String? = null,
    @Expose @SerializedName("hasAttendedManCityGame") var hasAttendedManCityGame: Boolean? = null
) : BaseRequest(), Parcelable {

    /** Same flag as [recurring], under the name some checkouts use. */
    @IgnoredOnParcel
    var isRecurring: Boolean
        // Renamed on the JVM, so Java callers use isRecurringValue(); reading it returns
        // recurring, which is false unless set.
        @JvmName("isRecurringValue") get() = recurring
        // Without the JvmName this setter would be setRecurring(boolean), the same JVM signature
        // as the setter of recurring, and the class would not compile; writing true here sets
        // recurring to true.
        @JvmName("setRecurringValue") set(value) {
            recurring = value
        }
}
