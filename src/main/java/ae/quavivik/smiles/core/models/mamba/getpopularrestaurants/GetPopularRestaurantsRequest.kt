/*
 * Request for popular restaurants that sends optional filters, a menu item type and a type as
 * JSON, and can also travel between Android components as a Parcelable. writeToParcel puts a
 * presence flag first, then, when filters exist, their count and each RestaurantsFilterModel, then
 * the two strings. createFromParcel reads them in that same order, so any new field must go at the
 * same place in both methods.
 */
package ae.quavivik.smiles.core.models.mamba.getpopularrestaurants

import ae.quavivik.smiles.core.models.base.BaseRequest
import ae.quavivik.smiles.core.models.mamba.RestaurantsFilterModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetPopularRestaurantsRequest(



    @Expose
    @SerializedName("filters")
    private val filters: ArrayList<RestaurantsFilterModel>? = null,

    @Expose
    @SerializedName("menuItemType")
    private val menuItemType: String? = null,

    @Expose
    @SerializedName("type")
    private val type: String? = null
) : BaseRequest(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag first, then the list if there is one
        if (filters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many filter records follow. An empty list writes 1
            // then 0 and comes back as an empty list, not null.
            parcel.writeInt(filters.size)
            for (model in filters) {
                model.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(menuItemType)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPopularRestaurantsRequest> {
        override fun createFromParcel(parcel: Parcel): GetPopularRestaurantsRequest {
            val filters: ArrayList<RestaurantsFilterModel>?
            if (parcel.readInt() == 0) {
                filters = null
            } else {
                val size = parcel.readInt()
                filters = ArrayList(size)
                for (i in 0 until size) {
                    filters.add(RestaurantsFilterModel.CREATOR.createFromParcel(parcel))
                }
            }
            // These strings are read after all filter records because they were written after
            // them, and writeString with readString keeps a null as null.
            val menuItemType = parcel.readString()
            val type = parcel.readString()
            return GetPopularRestaurantsRequest(filters, menuItemType, type)
        }

        override fun newArray(size: Int): Array<GetPopularRestaurantsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
