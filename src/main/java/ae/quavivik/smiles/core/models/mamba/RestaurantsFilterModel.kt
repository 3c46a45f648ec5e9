/*
 * Holds one filter key and value pair sent by Gson, plus a title kept only for parcels.
 * writeToParcel writes key, value and title in that order, and Creator reads them back the same
 * way.
 */
package ae.quavivik.smiles.core.models.mamba

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RestaurantsFilterModel(
    @Expose @SerializedName("filterKey") var filterKey: String? = null,
    @Expose @SerializedName("filterValue") var filterValue: String? = null,
    @Transient private var title: String? = null
) :Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterKey)
        parcel.writeString(filterValue)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RestaurantsFilterModel> {
        override fun createFromParcel(parcel: Parcel): RestaurantsFilterModel {
            // Reads are positional and must follow the key, value, title order of writeToParcel.
            return RestaurantsFilterModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RestaurantsFilterModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantsFilterModel> = Creator()
    }
}
