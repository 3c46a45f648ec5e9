/*
 * Carries descriptive data for one menu item and its restaurant: description, id, name, location,
 * and restaurant id and name, four of them private. Parceling writes the six strings in
 * declaration order, and the private constructor reads them back in that same order. Adding or
 * moving a field therefore needs matching changes in both places.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

class MenuDetails(
        @Expose val itemDescription: String? = null,
        @Expose private val itemId: String? = null,
        @Expose val itemName: String? = null,
        @Expose private val location: String? = null,
        @Expose private val restaurantId: String? = null,
        @Expose private val restaurantName: String? = null
) : Parcelable {
    /**
     * Each readString may return null, which matches the nullable fields.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemDescription)
        parcel.writeString(itemId)
        parcel.writeString(itemName)
        parcel.writeString(location)
        parcel.writeString(restaurantId)
        parcel.writeString(restaurantName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuDetails> {
        override fun createFromParcel(parcel: Parcel): MenuDetails {
            return MenuDetails(parcel)
        }

        override fun newArray(size: Int): Array<MenuDetails?> {
            return arrayOfNulls(size)
        }
    }
}
