/*
 * Holds one banner ad and carries it as a Parcel. writeToParcel writes adId as an int and then
 * five nullable strings, and the Parcel constructor, reached through CREATOR, reads them back in
 * that order.
 */
package ae.quavivik.smiles.core.models.home.getads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One banner ad: its image and where a tap leads (a web page or an in-app deep link).
 * adId 0 means no id.
 */
data class AdModel(
    @Expose @SerializedName("adId") var adId: Int = 0,
    @Expose @SerializedName("adImageUrl") var adImageUrl: String? = null,
    @Expose @SerializedName("externalWebUrl") var externalWebUrl: String? = null,
    @Expose @SerializedName("redirectionUrl") var redirectionUrl: String? = null,
    @Expose @SerializedName("sourceClick") var sourceClick: String? = null,
    @Expose @SerializedName("eventName") var eventName: String? = null
) : Parcelable {

    /**
     * adId is read first as an int, then adImageUrl, externalWebUrl, redirectionUrl, sourceClick
     * and eventName; an unset adId round-trips as 0, the no-id value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adId)
        parcel.writeString(adImageUrl)
        parcel.writeString(externalWebUrl)
        parcel.writeString(redirectionUrl)
        parcel.writeString(sourceClick)
        parcel.writeString(eventName)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up this object by the name CREATOR to unparcel an AdModel.
     */
    companion object CREATOR : Parcelable.Creator<AdModel> {
        override fun createFromParcel(parcel: Parcel): AdModel = AdModel(parcel)

        override fun newArray(size: Int): Array<AdModel?> = arrayOfNulls(size)
    }
}
