/*
 * Keeps four optional string attributes of a lottery series item, all private and filled by Gson
 * from matching JSON keys, and carries them across an Android Parcel.
 */
package ae.quavivik.smiles.core.models.gamification.getlotteryseries

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Metadata(
    @Expose @SerializedName("externalItemId")
    private val externalItemId: String?,
    @Expose @SerializedName("visible")
    private val visible: String?,
    @Expose @SerializedName("limitedDuration")
    private val limitedDuration: String?,
    @Expose @SerializedName("externalCategoryId")
    private val externalCategoryId: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        externalItemId = parcel.readString(),
        visible = parcel.readString(),
        limitedDuration = parcel.readString(),
        externalCategoryId = parcel.readString()
    )

    /**
     * Writes the four strings in declaration order, the same order the Parcel constructor reads
     * them; readString gives null back for a null written here, so absent values survive the round
     * trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(externalItemId)
        parcel.writeString(visible)
        parcel.writeString(limitedDuration)
        parcel.writeString(externalCategoryId)
    }

    /**
     * Zero, because no file descriptors are among the written fields.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Metadata> {
        override fun createFromParcel(parcel: Parcel): Metadata {
            return Metadata(parcel)
        }

        override fun newArray(size: Int): Array<Metadata?> {
            return arrayOfNulls(size)
        }
    }
}
