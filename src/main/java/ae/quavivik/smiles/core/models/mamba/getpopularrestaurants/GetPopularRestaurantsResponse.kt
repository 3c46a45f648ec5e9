/*
 * Response for one page of popular restaurants, holding a last-page flag, a section title and
 * description, the restaurant list and an event name. writeToParcel lays these out as a flag int,
 * two strings, a list presence flag with count and RestaurantModel records, then eventName.
 * createFromParcel reads them back in that same order. A null list and an empty list stay
 * distinct: null writes one int (0), while empty writes 1 and 0.
 */
package ae.quavivik.smiles.core.models.mamba.getpopularrestaurants

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.mamba.RestaurantModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GetPopularRestaurantsResponse(
    @SerializedName("isLastPageReached")
    private val isLastPageReached: Boolean = false,

    @SerializedName("sectionName")
    val sectionName: String? = null,

    @SerializedName("sectionDescription")
    val sectionDescription: String? = null,

    @SerializedName("restaurants")
    val restaurants: ArrayList<RestaurantModel>? = arrayListOf(),

    @SerializedName("eventName")
    val eventName: String?= null

) : BaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as 1 for true and 0 for false, and any non-zero value reads back
        // as true.
        parcel.writeInt(if (isLastPageReached) 1 else 0)
        parcel.writeString(sectionName)
        parcel.writeString(sectionDescription)
        // Presence flag first, then the list if there is one
        val restaurants = restaurants
        // The local copy above lets Kotlin smart-cast the list to non-null inside the else branch.
        if (restaurants == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(restaurants.size)
            for (model in restaurants) {
                model.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(eventName)
    }

    companion object CREATOR : Parcelable.Creator<GetPopularRestaurantsResponse> {
        override fun createFromParcel(parcel: Parcel): GetPopularRestaurantsResponse {
            val isLastPageReached = parcel.readInt() != 0
            val sectionName = parcel.readString()
            val sectionDescription = parcel.readString()
            val restaurants: ArrayList<RestaurantModel>?
            if (parcel.readInt() == 0) {
                restaurants = null
            } else {
                val size = parcel.readInt()
                restaurants = ArrayList(size)
                for (i in 0 until size) {
                    restaurants.add(RestaurantModel.CREATOR.createFromParcel(parcel))
                }
            }
            // eventName sits after all restaurant records, so it is read only once the loop has
            // taken all size records.
            val eventName = parcel.readString()
            return GetPopularRestaurantsResponse(isLastPageReached, sectionName, sectionDescription, restaurants, eventName)
        }

        override fun newArray(size: Int): Array<GetPopularRestaurantsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
