/*
 * Describes one search result entry, which Gson fills from sixteen JSON keys and Android carries
 * between components as a Parcelable. writeToParcel writes every property, private ones included,
 * and CREATOR reads them back in the same sequence, so the two must change together. The rating
 * property turns the ratingCount text into a number on each read.
 */
package ae.quavivik.smiles.core.models.mamba.searchrestaurant

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class
RestaurantDetails(@SerializedName("category") @Expose val category: String?,
                  @SerializedName("title") @Expose val title: String?,
                  @SerializedName("filterKey") @Expose val filterKey: String?,
                  @SerializedName("filterValue") @Expose val filterValue: String?,
                  @SerializedName("subtitle") @Expose val subtitle: String?,
                  @SerializedName("deliveryTime") @Expose private val deliveryTime: String?,
                  @SerializedName("deliveryTimeRange") @Expose val deliveryTimeRange: String?,
                  @SerializedName("pickupTime") @Expose val pickupTime: Int,
                  @SerializedName("ratingCount") @Expose val ratingCount: String?,
                  @SerializedName("distance") @Expose private val distance: Double,
                  @SerializedName("restaurantDistance") @Expose val restaurantDistance: Double,
                  @SerializedName("iconUrl") @Expose private val iconUrl: String?,
                  @SerializedName("imageUrl") @Expose val imageUrl: String?,
                  @SerializedName("type") @Expose private val type: String?,
                  @SerializedName("isRestaurentDetail") @Expose val isRestaurentDetail: Boolean,
                  @SerializedName("sourceClick") @Expose val sourceClick: String?) : Parcelable {

    val rating: Double
        get() {
            // Parses ratingCount each time it is read. A null ratingCount makes !! throw, and a
            // non-numeric one makes valueOf throw; either way the catch leaves 0.0. So "4.5" gives
            // 4.5, while "abc" or null gives 0.0.
            var rating = 0.0
            try {
                rating = java.lang.Double.valueOf(ratingCount!!)
            } catch (e: Exception) {
            }

            return rating
        }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Creator<RestaurantDetails> = object : Creator<RestaurantDetails> {
            override fun createFromParcel(inParcel: Parcel): RestaurantDetails {
                // Argument order mirrors writeToParcel: seven strings, the int pickupTime,
                // ratingCount, distance and restaurantDistance as doubles, three strings, the
                // boolean read from an int, then sourceClick. Reading out of step shifts every
                // later value.
                return RestaurantDetails(inParcel.readString(), inParcel.readString(), inParcel.readString(),
                        inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readInt(),
                        inParcel.readString(), inParcel.readDouble(), inParcel.readDouble(), inParcel.readString(),
                        inParcel.readString(), inParcel.readString(), inParcel.readInt() != 0, inParcel.readString())
            }

            override fun newArray(size: Int): Array<RestaurantDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category)
        out.writeString(title)
        out.writeString(filterKey)
        out.writeString(filterValue)
        out.writeString(subtitle)
        out.writeString(deliveryTime)
        out.writeString(deliveryTimeRange)
        out.writeInt(pickupTime)
        out.writeString(ratingCount)
        out.writeDouble(distance)
        out.writeDouble(restaurantDistance)
        out.writeString(iconUrl)
        out.writeString(imageUrl)
        out.writeString(type)
        // The boolean goes out as 1 or 0 because the reader turns the int back into true only when
        // it is non-zero.
        out.writeInt(if (isRestaurentDetail) 1 else 0)
        out.writeString(sourceClick)
    }


}
