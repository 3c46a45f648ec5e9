/*
 * Describes one promotional card as nine optional strings, filled by Gson from JSON and passed
 * between Android components as a Parcelable. A Parcel stores values without names, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order. CREATOR is
 * the entry point Android uses to rebuild instances.
 */
package ae.quavivik.smiles.core.models.cbd.getusercbddetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CbdCard(
    @Expose
    @SerializedName("promotionalTitle")
    val promotionalTitle: String? = null,

    @Expose
    @SerializedName("promotionalDesc")
    val promotionalDesc: String? = null,

    @Expose
    @SerializedName("promotionalIcon")
    val promotionalIcon: String? = null,

    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("desc")
    val desc: String? = null,

    @Expose
    @SerializedName("img")
    val img: String? = null,

    @Expose
    @SerializedName("termsAndConditionTitle")
    val termAndConditionTitle: String? = null,

    @Expose
    @SerializedName("termsAndCondition")
    val termAndCondition: String? = null,

    @Expose
    @SerializedName("cbdPromotionType")
    val cbdPromotionType: String? = null,

    ) : Parcelable {
    /**
     * Reads the nine strings back in declaration order, which matches writeToParcel; reordering
     * either side silently swaps field values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Each nullable string is written as is, so a null field comes back as null when read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promotionalTitle)
        parcel.writeString(promotionalDesc)
        parcel.writeString(promotionalIcon)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(img)
        parcel.writeString(termAndConditionTitle)
        parcel.writeString(termAndCondition)
        parcel.writeString(cbdPromotionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it; newArray returns an all-null array
     * for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<CbdCard> {
        override fun createFromParcel(parcel: Parcel): CbdCard {
            return CbdCard(parcel)
        }

        override fun newArray(size: Int): Array<CbdCard?> {
            return arrayOfNulls(size)
        }
    }
}
