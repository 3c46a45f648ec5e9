/*
 * Holds one benefit entry read from JSON by Gson and passed between Android components as a
 * Parcelable. The Parcel constructor reads the five fields in exactly the order writeToParcel
 * writes them, and CREATOR rebuilds items from that layout, including items that
 * SegmentBenefitsResponse writes inline inside its own parcel.
 */
package ae.quavivik.smiles.core.models.smilessubscription.segmentbenefits

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and any key
 * missing from the JSON leaves its field null.
 */
class BenefitsListItem(@Expose
                       @SerializedName("backgroundColor")
                       val backgroundColor: String? = null,

                       @Expose
                       @SerializedName("textColor")
                       val textColor: String? = null,

                       @Expose
                       @SerializedName("images")
                       val images: List<String?>? = null,

                       @Expose
                       @SerializedName("subTitle")
                       val subTitle: String? = null,

                       @Expose
                       @SerializedName("title")
                       val title: String? = null) : Parcelable {

    /**
     * Reads must follow the write order; swapping two of them would silently put one string in
     * another field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(textColor)
        parcel.writeStringList(images)
        parcel.writeString(subTitle)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BenefitsListItem> {
        override fun createFromParcel(parcel: Parcel): BenefitsListItem {
            return BenefitsListItem(parcel)
        }

        override fun newArray(size: Int): Array<BenefitsListItem?> {
            return arrayOfNulls(size)
        }
    }
}
