/*
 * Carries a chosen payment option: payment type, points and dirham amounts, conversion rate, cash
 * voucher fields, a free-delivery flag and an optional delivery tip. Gson maps it to and from
 * JSON, and Android passes it as a Parcelable. The parcel layout is seven strings, one int for the
 * boolean, then a presence int followed by the tip only when present.
 */
package ae.quavivik.smiles.core.models.payment.createpayment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SelectedPaymentOption(
    @SerializedName("paymentType") @Expose
    var paymentType: String? = null,
    @SerializedName("pointsValue") @Expose
    var pointsValue: String? = null,
    @SerializedName("dirhamValue") @Expose
    var dirhamValue: String? = null,
    @SerializedName("pointsAEDValue") @Expose
    var pointsAEDValue: String? = null,
    @SerializedName("conversionRate") @Expose
    var conversionRate: String? = null,
    @SerializedName("cashVoucherDirhamValue") @Expose
    var cashVoucherDirhamValue: String? = null,
    @SerializedName("cashVoucherCode") @Expose
    var cashVoucherCode: String? = null,
    @SerializedName("isFreeDelivery") @Expose
    var isFreeDelivery: Boolean = false,
    @SerializedName("deliveryTip") @Expose
    var deliveryTip: Int? = null
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType)
        parcel.writeString(pointsValue)
        parcel.writeString(dirhamValue)
        parcel.writeString(pointsAEDValue)
        parcel.writeString(conversionRate)
        parcel.writeString(cashVoucherDirhamValue)
        parcel.writeString(cashVoucherCode)
        parcel.writeInt(if (isFreeDelivery) 1 else 0)
        // presence flag, then the tip value if present
        val deliveryTip = this.deliveryTip
        if (deliveryTip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deliveryTip)
        }
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedPaymentOption> {
        override fun createFromParcel(parcel: Parcel): SelectedPaymentOption {
            return SelectedPaymentOption(parcel)
        }

        override fun newArray(size: Int): Array<SelectedPaymentOption?> {
            return arrayOfNulls(size)
        }
    }
}
