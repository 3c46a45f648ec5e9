/*
 * Pairs a category id with a nullable name. Gson maps it from JSON, and it is written to a Parcel
 * as an int followed by a string.
 */
package ae.quavivik.smiles.core.models.settings.getpartnercategories

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartnerCategory(
    @SerializedName("categoryId")
    @Expose
    val categoryId: Int,
    @SerializedName("categoryName")
    @Expose
    val categoryName: String?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, an int first and then a string. Swapping
     * either side would misread both fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the framework can find it. newArray returns null slots that are filled in
     * later.
     */
    companion object CREATOR : Parcelable.Creator<PartnerCategory> {
        override fun createFromParcel(parcel: Parcel): PartnerCategory {
            return PartnerCategory(parcel)
        }

        override fun newArray(size: Int): Array<PartnerCategory?> {
            return arrayOfNulls(size)
        }
    }
}
