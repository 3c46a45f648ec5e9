/*
 * Carries a saved card between Android components as a Parcel. writeToParcel writes the five
 * fields in one fixed order, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package ae.quavivik.smiles.core.models.billpayment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The saved credit card a payment method uses: its id and masked number.
 */
data class Card(
    @Expose @SerializedName("id") var id: Long = 0L,
    @Expose @SerializedName("cardNumber") var cardNumber: String? = null,
    @Expose @SerializedName("cardType") var cardType: String? = null,
    @Expose @SerializedName("cardImg") var cardImg: String? = null,
    @Expose @SerializedName("expiryDate") var expiryDate: String? = null
) : Parcelable {

    /**
     * Reads id as a long, then the four strings, in the order writeToParcel writes them; a null
     * string written there comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(cardNumber)
        parcel.writeString(cardType)
        parcel.writeString(cardImg)
        parcel.writeString(expiryDate)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this object by the name CREATOR when it unparcels a Card.
     */
    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card = Card(parcel)

        override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
    }
}
