package ae.quavivik.smiles.core.models.billpayment

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A telecom account the user can pay a bill for (postpaid) or recharge (prepaid), with the
 * amounts the service allows.
 */
@Parcelize
data class PaymentAccount(
    @Expose @SerializedName("accountNumber") var accountNumber: String? = null,
    @Expose @SerializedName("accountName") var accountName: String? = null,
    @Expose @SerializedName("accountType") var accountType: String? = null,
    @Expose @SerializedName("billAmount") var billAmount: Double = 0.0,
    @Expose @SerializedName("billDueDate") var billDueDate: String? = null,
    @Expose @SerializedName("prepaidAvailableCredit") var prepaidAvailableCredit: Double = 0.0,
    @Expose @SerializedName("prepaidExpiryDate") var prepaidExpiryDate: String? = null,
    @Expose @SerializedName("billPaymentAmountMin") var billPaymentAmountMin: Double = 0.0,
    @Expose @SerializedName("rechargeAmountMin") var rechargeAmountMin: Double = 0.0,
    @Expose @SerializedName("rechargeAmountMax") var rechargeAmountMax: Double = 0.0
) : Parcelable
