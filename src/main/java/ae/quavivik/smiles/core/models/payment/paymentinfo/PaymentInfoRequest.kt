/*
 * Request body for loading payment info for an offer. Gson sends each property under its annotated
 * key, and for two properties that key differs from the Kotlin name: isAutoRenewable goes out as
 * "autoRenewable" and mambaClickSource as "sourceClick". Booleans default to false,
 * paymentItemType defaults to 0, and every string and the hidePaymentMethods list default to null.
 */
package ae.quavivik.smiles.core.models.payment.paymentinfo

import ae.quavivik.smiles.core.models.base.BaseRequest

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class PaymentInfoRequest(
    @field:Expose
    @field:SerializedName("offerId")
    var offerId: String? = null,
    @field:Expose
    @field:SerializedName("offerType")
    var offerType: String? = null,
    @field:Expose
    @field:SerializedName("autoRenewable")
    var isAutoRenewable: Boolean = false,
    @field:Expose
    @field:SerializedName("paymentItemType")
    var paymentItemType: Int = 0,
    @field:Expose
    @field:SerializedName("accountType")
    var accountType: String? = null,
    @field:Expose
    @field:SerializedName("menuItemType")
    var menuItemType: String? = null,
    @field:Expose
    @field:SerializedName("restaurantId")
    var restaurantId: String? = null,
    @field:Expose
    @field:SerializedName("isRecipientChange")
    var isRecipientChange: Boolean = false,
    @field:Expose
    @field:SerializedName("isHideCodPayment")
    var isHideCodPayment: Boolean = false,
    @field:Expose
    @field:SerializedName("hidePaymentMethods")
    var hidePaymentMethods: List<String>? = null,
    @field:Expose
    @field:SerializedName("couponType")
    var couponType: String? = null,
    @field:Expose
    @field:SerializedName("sourceClick")
    var mambaClickSource: String? = null
) : BaseRequest()
