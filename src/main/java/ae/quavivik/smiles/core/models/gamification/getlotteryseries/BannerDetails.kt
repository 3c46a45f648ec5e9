/*
 * Banner content for the lottery series: title, description, image, expiry date, background and
 * chances text, all nullable strings mapped by Gson. It is Parcelable so it can travel nested
 * inside BeginSpinTheWheel. The Parcel constructor and writeToParcel both handle the six strings
 * positionally in declaration order. Reordering or adding a field in one without the other would
 * shift every later value into the wrong property.
 */
package ae.quavivik.smiles.core.models.gamification.getlotteryseries

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BannerDetails(@Expose @SerializedName("bannerTitle")
                    val bannerTitle: String?,
                    @Expose @SerializedName("bannerDesc")
                    val bannerDesc: String?,
                    @Expose @SerializedName("bannerImage")
                    private val bannerImage: String?,
                    @Expose @SerializedName("expiryDate")
                    val expiryDate: String?,
                    @Expose @SerializedName("bannerBackground")
                    private val bannerBackground: String?,
                    @Expose @SerializedName("chancesContent")
                    val chancesContent: String?) : Parcelable {

    /**
     * Reads the six strings in the same order writeToParcel writes them. Nulls survive, since
     * writeString and readString handle null.
     */
    private constructor(input: Parcel) : this(
            input.readString(),
            input.readString(),
            input.readString(),
            input.readString(),
            input.readString(),
            input.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerTitle)
        parcel.writeString(bannerDesc)
        parcel.writeString(bannerImage)
        parcel.writeString(expiryDate)
        parcel.writeString(bannerBackground)
        parcel.writeString(chancesContent)
    }

    companion object CREATOR : Parcelable.Creator<BannerDetails> {
        override fun createFromParcel(parcel: Parcel): BannerDetails {
            return BannerDetails(parcel)
        }

        override fun newArray(size: Int): Array<BannerDetails?> {
            return arrayOfNulls(size)
        }
    }
}
