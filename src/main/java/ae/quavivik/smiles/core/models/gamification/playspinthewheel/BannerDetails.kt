/*
 * Carries five optional banner strings that Gson fills from JSON, and lets them move between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel form a pair. Both
 * handle the same five strings in one fixed order, so a change to either side must be made on the
 * other as well.
 */
package ae.quavivik.smiles.core.models.gamification.playspinthewheel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BannerDetails(@field:SerializedName("bannerTitle")
                    @field:Expose
                    private var bannerTitle: String?,
                    @field:SerializedName("bannerDesc")
                    @field:Expose
                    private var bannerDesc: String?,
                    @field:SerializedName("bannerImage")
                    @field:Expose
                    private var bannerImage: String?,
                    @field:SerializedName("expiryDate")
                    @field:Expose
                    private var expiryDate: String?,
                    @field:SerializedName("bannerBackground")
                    @field:Expose
                    private var bannerBackground: String?
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the strings in constructor order. Null values pass through, because writeString and
     * readString both keep null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.bannerTitle)
        parcel.writeString(this.bannerDesc)
        parcel.writeString(this.bannerImage)
        parcel.writeString(this.expiryDate)
        parcel.writeString(this.bannerBackground)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerDetails> = object : Parcelable.Creator<BannerDetails> {
            override fun createFromParcel(parcel: Parcel): BannerDetails {
                // Reads the strings back in the order they were written, so the first readString
                // fills bannerTitle and the last fills bannerBackground. If either side changes
                // its order, values land in the wrong fields.
                return BannerDetails(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<BannerDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
