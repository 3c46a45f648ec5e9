/*
 * Holds one quick link entry, filled by Gson from the JSON keys named in the annotations, and
 * carries it across Android parcels. writeToParcel writes the eight fields in declaration order,
 * and Creator.createFromParcel reads them back in that same order through the constructor, so the
 * two lists must change together. CREATOR is the static field Android looks up to rebuild
 * instances, and Creator builds each one.
 */
package ae.quavivik.smiles.core.models.mamba

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderFoodQuickLink(
    @Expose @SerializedName("name") private var name: String? = null,
    @Expose @SerializedName("title") private var title: String? = null,
    @Expose @SerializedName("description") private var description: String? = null,
    @Expose @SerializedName("imageUrl") private var imageUrl: String? = null,
    @Expose @SerializedName("count") private var count: Int = 0,
    @Expose @SerializedName("quickLinkType") private var quickLinkType: String? = null,
    @Expose @SerializedName("filterKey") private var filterKey: String? = null,
    @Expose @SerializedName("filterValue") private var filterValue: String? = null
) :Parcelable {

    /**
     * Strings go through writeString, so null fields survive the round trip; count is written as a
     * plain int between imageUrl and quickLinkType.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(title)
            writeString(description)
            writeString(imageUrl)
            writeInt(count)
            writeString(quickLinkType)
            writeString(filterKey)
            writeString(filterValue)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderFoodQuickLink> {
        override fun createFromParcel(parcel: Parcel): OrderFoodQuickLink {
            // Arguments are positional: the fifth read must be readInt to match where count is
            // written, or every later field would be read from the wrong position.
            return OrderFoodQuickLink(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderFoodQuickLink?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderFoodQuickLink> = Creator()
    }

}
