/*
 * One collection entry with id, title, description, image URL and redirection URL, parsed from
 * JSON by Gson and passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel rely on the same five-string order, which matches the constructor's parameter
 * order.
 */
package ae.quavivik.smiles.core.models.collections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Collection(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("description") private val description: String? = null,
    @Expose @SerializedName("imageUrl") val imageUrl: String? = null,
    @Expose @SerializedName("redirectionUrl") val redirectionUrl: String? = null,
) : Parcelable {

    /**
     * Returns 0 since only plain strings are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * description is private but still parcelled, so it survives a round trip even though callers
     * can't read it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(redirectionUrl)
    }

    companion object CREATOR : Parcelable.Creator<Collection> {
        override fun createFromParcel(parcel: Parcel): Collection {
            return Collection(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Collection?> {
            return arrayOfNulls(size)
        }
    }
}
