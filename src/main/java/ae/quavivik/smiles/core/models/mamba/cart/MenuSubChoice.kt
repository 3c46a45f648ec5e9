/*
 * Holds one selectable sub-option of a menu item, read from JSON by Gson and passed between
 * Android components as a Parcelable; convertToMenuChoices turns it into a MenuChoice.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MenuSubChoice(
    @Expose val choiceId: String? = null,
    @Expose val choiceName: String? = null,
    @SerializedName("choicePrize")
    @Expose
    val choicePrice: Double = 0.0,
    @Expose
    private val choiceType: String? = null,
    var selected: Boolean = false,
    var quantity: Int = 0,

    ) : Parcelable {
    /**
     * Reads values in the exact order writeToParcel writes them; the boolean comes back from an
     * int, where 1 gives true and 0 gives false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt()
    )

    /**
     * Copies every field except quantity, so the MenuChoice built here does not carry the count.
     */
    fun convertToMenuChoices(): MenuChoice {
        return MenuChoice(
            choiceId = choiceId,
            choiceName = choiceName,
            choicePrice = choicePrice,
            choiceType = choiceType,
            selected = selected
        )
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(choiceId)
        parcel.writeString(choiceName)
        parcel.writeDouble(choicePrice)
        parcel.writeString(choiceType)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuSubChoice> {
        override fun createFromParcel(parcel: Parcel): MenuSubChoice {
            return MenuSubChoice(parcel)
        }

        override fun newArray(size: Int): Array<MenuSubChoice?> {
            return arrayOfNulls(size)
        }
    }
}
