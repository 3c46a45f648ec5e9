/*
 * One news item with a title, description, image and link, parsed by Gson from keys that match the
 * property names and passed between components as a Parcelable. All six fields are nullable. id
 * and publishedDate are private, so outside code reaches them only through equals, hashCode,
 * toString and the parcel. writeToParcel and createFromParcel share one fixed order of six
 * strings.
 */
package ae.quavivik.smiles.core.models.mancity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TeamNews (
    @SerializedName("id")
    @Expose
    private var id: String? = null,

    @SerializedName("title")
    @Expose
    var title: String? = null,

    @SerializedName("description")
    @Expose
    var description: String? = null,

    @SerializedName("redirectionUrl")
    @Expose
    var redirectionUrl: String? = null,

    @SerializedName("imageUrl")
    @Expose
    var imageUrl: String? = null,

    @SerializedName("publishedDate")
    @Expose
    private var publishedDate: String? = null,
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Includes the private id and publishedDate, so two items with the same visible text but
     * different ids are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamNews) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (redirectionUrl != other.redirectionUrl) return false
        if (imageUrl != other.imageUrl) return false
        if (publishedDate != other.publishedDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (redirectionUrl?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (publishedDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TeamNews(id=$id, title=$title, description=$description, redirectionUrl=$redirectionUrl, imageUrl=$imageUrl, publishedDate=$publishedDate)"
    }

    /**
     * Nulls are written as null strings and come back as null, so partly filled items survive the
     * round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(redirectionUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(publishedDate)
    }

    companion object CREATOR : Parcelable.Creator<TeamNews> {
        /**
         * Positional arguments follow the write order: id, title, description, redirectionUrl,
         * imageUrl, publishedDate. Swapping one read here silently swaps the fields.
         */
        override fun createFromParcel(parcel: Parcel): TeamNews {
            return TeamNews(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TeamNews?> {
            return arrayOfNulls(size)
        }
    }
}
