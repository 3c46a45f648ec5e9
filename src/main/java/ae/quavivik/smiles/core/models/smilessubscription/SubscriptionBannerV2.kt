/*
 * Carries a banner image URL and the URL to open from the banner. Gson fills both from their JSON
 * keys, and the object moves between Android components as a Parcelable. Both values default to
 * null when absent.
 */
package ae.quavivik.smiles.core.models.smilessubscription

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubscriptionBannerV2(
    @Expose
    @SerializedName("redirectionUrl")
    val redirectionUrl: String? = null,

    @Expose
    @SerializedName("bannerImageUrl")
    val bannerImageUrl: String? = null
) : Parcelable {

    /**
     * Reads redirectionUrl first and bannerImageUrl second, matching the write order below.
     * Changing the order on only one side would swap the two URLs.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(redirectionUrl)
        parcel.writeString(bannerImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionBannerV2> {
        override fun createFromParcel(parcel: Parcel): SubscriptionBannerV2 {
            return SubscriptionBannerV2(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionBannerV2?> {
            return arrayOfNulls(size)
        }
    }
}
