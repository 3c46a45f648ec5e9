/*
 * Describes one selectable payment choice, read from JSON through the annotated constructor
 * properties and passed between Android components as a Parcelable. Only the five constructor
 * properties travel through the parcel, and the body properties start again at their defaults
 * after reading.
 */
package ae.quavivik.smiles.core.models.payment.paymentinfo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubPaymentMethod(
    @SerializedName("paymentMethodId")
    var paymentMethodId: Int = 0,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("iconUrl")
    var iconUrl: String? = null,
    @SerializedName("isDisable")
    val isDisable: Boolean = false
) : Parcelable {
    /**
     * Properties declared in the body are left out of the data class's equals, hashCode, copy and
     * toString and are never written to the parcel. After unparceling, subTitle, errorMessage,
     * creditCartId, cardMaskNumber and isEnabled come back as null, null, 0, null and true.
     */
    var subTitle: String? = null
    var errorMessage: String? = null
    var creditCartId:Long = 0;
    var cardMaskNumber: String? = null
    var isEnabled: Boolean = true

    /**
     * The write order must match the read order in Creator, and the boolean is written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paymentMethodId)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(iconUrl)
        parcel.writeInt(if (isDisable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SubPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): SubPaymentMethod {
            return SubPaymentMethod(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SubPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubPaymentMethod> = Creator()
    }
}
