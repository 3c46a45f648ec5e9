/*
 * Describes one payment method as Gson reads it from JSON: its id, description, English and Arabic
 * titles, icon, card number, subtype and card image. It travels between Android components as a
 * Parcelable. None of the eight properties has a default, and all are nullable, so any of them may
 * be null. CREATOR rebuilds instances through the Parcel constructor, which mirrors writeToParcel
 * field for field.
 */
package ae.quavivik.smiles.core.models.smilessubscription

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentDetails(
    @SerializedName("paymentMethodId")
    @Expose
    val paymentMethodId: String?,

    @SerializedName("description")
    @Expose
    private val description: String?,

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("titleAr")
    @Expose
    val titleAr: String?,

    @SerializedName("iconUrl")
    @Expose
    val iconUrl: String?,

    @SerializedName("cardNumber")
    @Expose
    val cardNumber: String?,

    @SerializedName("subType")
    @Expose
    val subType: String?,

    @SerializedName("cardImg")
    @Expose
    val cardImg: String?
) : Parcelable {
    /**
     * Reads the eight strings back in exactly the order writeToParcel writes them. Adding,
     * removing or reordering a field on only one side shifts every later value into the wrong
     * property, for example putting the card number into iconUrl.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMethodId)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(titleAr)
        parcel.writeString(iconUrl)
        parcel.writeString(cardNumber)
        parcel.writeString(subType)
        parcel.writeString(cardImg)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls createFromParcel to rebuild an instance, and newArray returns an array that
     * holds only nulls.
     */
    companion object CREATOR : Parcelable.Creator<PaymentDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentDetails {
            return PaymentDetails(parcel)
        }

        override fun newArray(size: Int): Array<PaymentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
