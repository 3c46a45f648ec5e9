/*
 * Holds one brand filter option, including whether the user picked it, and carries it as a Parcel
 * of three strings and an int.
 */
package ae.quavivik.smiles.core.models.devices

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A device brand of the shop filters; isSelected marks a chosen filter.
 */
data class Brand(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("brandName") var brandName: String? = null,
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("isSelected") var isSelected: Boolean = false
) : Parcelable {

    /**
     * isSelected travels as an int: writeToParcel sends 1 for true and 0 for false, and only 1
     * reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(brandName)
        parcel.writeString(title)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Brand> {
        override fun createFromParcel(parcel: Parcel): Brand = Brand(parcel)

        override fun newArray(size: Int): Array<Brand?> = arrayOfNulls(size)
    }
}
