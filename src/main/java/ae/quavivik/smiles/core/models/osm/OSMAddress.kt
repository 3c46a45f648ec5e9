/*
 * Holds four nullable address strings that Gson fills from the JSON keys in each annotation and
 * that OSMSearchModel nests inside its own parcel. writeToParcel and CREATOR handle the fields in
 * one fixed order, suburb, state, city, country, so a field added to one must go at the same
 * position in the other.
 */
package ae.quavivik.smiles.core.models.osm

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OSMAddress(
    @SerializedName("suburb")
    @Expose
    val suburb: String? = null,
    @SerializedName("state")
    @Expose
    val state: String? = null,
    @SerializedName("city")
    @Expose
    val city: String? = null,
    @SerializedName("country")
    @Expose
    val country: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<OSMAddress> {
                override fun createFromParcel(source: Parcel) = OSMAddress(
                    suburb = source.readString(),
                    state = source.readString(),
                    city = source.readString(),
                    country = source.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<OSMAddress>(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(suburb)
            writeString(state)
            writeString(city)
            writeString(country)
        }
    }
}
