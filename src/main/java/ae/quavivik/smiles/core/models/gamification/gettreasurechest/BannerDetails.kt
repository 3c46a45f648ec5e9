/*
 * Carries banner text and image values read from JSON by Gson and lets them pass between Android
 * components as a Parcelable. writeToParcel and CREATOR must handle the same five strings in the
 * same order.
 */
package ae.quavivik.smiles.core.models.gamification.gettreasurechest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class BannerDetails(
    @field:SerializedName("bannerImage")
    val bannerImage: String? = null,
    @field:SerializedName("bannerTitle")
    val bannerTitle: String? = null,
    @field:SerializedName("bannerDesc")
    val bannerDesc: String? = null,
    @field:SerializedName("expiryDate")
    val expiryDate: String? = null,
    @field:SerializedName("bannerBackground")
    val bannerBackground: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes five nullable strings; Parcel.writeString accepts null, so absent values come back as
     * null when read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bannerImage)
        dest.writeString(bannerTitle)
        dest.writeString(bannerDesc)
        dest.writeString(expiryDate)
        dest.writeString(bannerBackground)
    }

    /**
     * Reads the strings back by position into constructor order, so reordering either side would
     * swap fields silently.
     */
    companion object CREATOR : Parcelable.Creator<BannerDetails> {
        override fun createFromParcel(parcel: Parcel) = BannerDetails(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<BannerDetails>(size)
    }

}
