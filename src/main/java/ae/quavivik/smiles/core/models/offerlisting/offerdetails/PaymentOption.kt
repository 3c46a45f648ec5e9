/*
 * Describes one payment option as an integer id plus six nullable strings that Gson maps from JSON
 * keys, and makes it Parcelable. The id, title, titleAr and iconUrl are declared var, so they can
 * change after the object is built, while description and both payment type fields stay fixed.
 */
package ae.quavivik.smiles.core.models.offerlisting.offerdetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentOption(
    @Expose
    @SerializedName("paymentMethodId")
    var paymentMethodId: Int = 0,
    @Expose
    @SerializedName("description")
    val description: String? = null,
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("titleAr")
    var titleAr: String? = null,
    @Expose
    @SerializedName("iconUrl")
    var iconUrl: String? = null,
    @Expose
    @SerializedName("paymentType")
    val paymentType: String? = null,
    @Expose
    @SerializedName("paymentTypeText")
    val paymentTypeText: String? = null
) : Parcelable {
    /**
     * The Int id is written first and the six strings follow in declaration order.
     * createFromParcel calls readInt once and then readString six times, so the write order and
     * the read order must stay matched, or every later string lands in the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paymentMethodId)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(titleAr)
        parcel.writeString(iconUrl)
        parcel.writeString(paymentType)
        parcel.writeString(paymentTypeText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentOption> {
        override fun createFromParcel(parcel: Parcel): PaymentOption {
            return PaymentOption(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentOption?> {
            return arrayOfNulls(size)
        }
    }
}
