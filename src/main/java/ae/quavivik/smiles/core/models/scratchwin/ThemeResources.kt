/*
 * Groups the text and image URLs that theme a scratch-and-win screen, read from JSON by Gson and
 * passed between components as a Parcel. All twelve fields are nullable strings written and read
 * in one fixed order, so writeToParcel and the Parcel constructor must stay in step.
 */
package ae.quavivik.smiles.core.models.scratchwin

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The scratch image URL is read from either "scratchImageUrl" or "scartchImageUrl" in JSON, but
 * Gson writes it back only under "scratchImageUrl".
 */
class ThemeResources(
    @SerializedName("failureImageUrl")
    val failureImageUrl: String? = null,

    @SerializedName("subTitle")
    val subTitle: String? = null,

    @SerializedName(value = "scratchImageUrl", alternate = ["scartchImageUrl"])
    val scratchImageUrl: String? = null,
    @SerializedName("instruction")
    val instruction: String? = null,
    @SerializedName("failureTitle")
    val failureTitle: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("giftImageUrl")
    val giftImageUrl: String? = null,
    @SerializedName("failureMessage")
    val failureMessage: String? = null,
    @SerializedName("greetingText")
    val greetingText: String? = null,
    @SerializedName("freeVoucherButtonText")
    val freeVoucherButtonText: String? = null,
    @SerializedName("paidVoucherButtonText")
    val paidVoucherButtonText: String? = null,

) : Parcelable {

    /**
     * Reads the strings by position, so the first string in the parcel becomes failureImageUrl and
     * the twelfth becomes paidVoucherButtonText, matching writeToParcel's order.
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()

    ) {
    }

    /**
     * No file descriptors are held, so the flag is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go in without presence flags, since Parcel.writeString stores null itself and
     * readString returns it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(failureImageUrl)
        parcel.writeString(subTitle)
        parcel.writeString(scratchImageUrl)
        parcel.writeString(instruction)
        parcel.writeString(failureTitle)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(giftImageUrl)
        parcel.writeString(failureMessage)
        parcel.writeString(greetingText)
        parcel.writeString(freeVoucherButtonText)
        parcel.writeString(paidVoucherButtonText)

    }


    companion object CREATOR : Parcelable.Creator<ThemeResources> {
        override fun createFromParcel(parcel: Parcel): ThemeResources {
            return ThemeResources(parcel)
        }

        override fun newArray(size: Int): Array<ThemeResources?> {
            return arrayOfNulls(size)
        }
    }
}
