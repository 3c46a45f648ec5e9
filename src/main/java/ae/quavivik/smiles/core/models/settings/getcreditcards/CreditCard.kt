/*
 * Holds one saved card's id, title, masked number, image and description, mapped from JSON by
 * Gson. It is carried through a Parcel with the id written as a long, followed by the four
 * strings.
 */
package ae.quavivik.smiles.core.models.settings.getcreditcards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and an id
 * absent from the input stays 0.
 */
class CreditCard(

    @Expose
    @SerializedName("id")
    var id: Long = 0L,

    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("maskedCardNumber")
    var maskedCardNumber: String? = null,

    @Expose
    @SerializedName("cardImg")
    var cardImg: String? = null,

    @Expose
    @SerializedName("description")
    var description: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(maskedCardNumber)
        parcel.writeString(cardImg)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditCard> {
        override fun createFromParcel(parcel: Parcel): CreditCard {
            // Arguments are read by position in the exact order writeToParcel wrote them; swapping
            // two string fields would silently swap their values.
            return CreditCard(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CreditCard?> {
            return arrayOfNulls(size)
        }
    }


}
