/*
 * Holds a restaurant's details as Gson decodes them from JSON and carries them between Android
 * components as a Parcelable. Every constructor parameter has a default, so on the JVM Kotlin also
 * generates a no-argument constructor, and keys absent from the JSON leave their field at null,
 * false or zero. writeToParcel and Creator.createFromParcel form a matched pair that writes and
 * reads the fields in one fixed order, with the timings list guarded by a presence flag. Any
 * change to one side must be mirrored in the other.
 */
package ae.quavivik.smiles.core.models.mamba.getresturantinfo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RestaurantInfo(

    @SerializedName("restaurantId")
    @Expose
    private var restaurantId: String? = null,

    @SerializedName("restaurantName")
    @Expose
    private var restaurantName: String? = null,

    @SerializedName("location")
    @Expose
    private var location: String? = null,

    @SerializedName("cuisines")
    @Expose
    private var cuisines: List<String>? = null,

    @SerializedName("restaurantStatus")
    @Expose
    private var restaurantStatus: Boolean = false,

    @SerializedName("imageUrl")
    @Expose
    private var imageUrl: String? = null,

    @SerializedName("iconUrl")
    @Expose
    private var iconUrl: String? = null,

    @SerializedName("deliveryTime")
    @Expose
    private var deliveryTime: Int = 0,

    @SerializedName("minimumOrder")
    @Expose
    private var minimumOrder: Int = 0,

    @SerializedName("restaurantRating")
    @Expose
    private var restaurantRating: Double = 0.toDouble(),

    @SerializedName("amountPerPerson")
    @Expose
    private var amountPerPerson: Int = 0,

    @SerializedName("closingTime")
    @Expose
    private var closingTime: String? = null,

    @SerializedName("openingTime")
    @Expose
    private var openingTime: String? = null,

    @SerializedName("totalPoints")
    @Expose
    private var totalPoints: Int = 0,

    @SerializedName("restaurantStatusMessage")
    @Expose
    private var restaurantStatusMessage: String? = null,

    @SerializedName("restaurantStatusColorMessage")
    @Expose
    private var restaurantStatusColorMessage: String? = null,

    @SerializedName("latitude")
    @Expose
    private var latitude: Double = 0.toDouble(),

    @SerializedName("longitude")
    @Expose
    private var longitude: Double = 0.toDouble(),

    @SerializedName("timings")
    @Expose
    private var timings: List<Timing>? = null,

    @SerializedName("isRestInfo")
    @Expose
    private var isRestInfo: Boolean = false,

    @SerializedName("restaurantNumber")
    @Expose
    private var restaurantNumber: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(restaurantId)
        parcel.writeString(restaurantName)
        parcel.writeString(location)
        // writeStringList records a null list differently from an empty one, and
        // createStringArrayList on the reading side returns null for it.
        parcel.writeStringList(cuisines)
        parcel.writeInt(if (restaurantStatus) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeString(iconUrl)
        parcel.writeInt(deliveryTime)
        // minimumOrder and amountPerPerson are ints in this class, so they go through writeInt and
        // readInt; changing either type means changing both sides.
        parcel.writeInt(minimumOrder)
        parcel.writeDouble(restaurantRating)
        parcel.writeInt(amountPerPerson)
        parcel.writeString(closingTime)
        parcel.writeString(openingTime)
        parcel.writeInt(totalPoints)
        parcel.writeString(restaurantStatusMessage)
        parcel.writeString(restaurantStatusColorMessage)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // Null timings write only 0, an empty list writes 1 then 0, and two entries write 1, 2 and
        // then each entry's fields, so null and empty stay distinct after a round trip.
        if (timings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because timings is a mutable property, which Kotlin cannot
            // smart-cast after the null check.
            parcel.writeInt(timings!!.size)
            for (obj in timings!!) {
                // Entries carry no per-entry null flag, so every element must be non-null, as
                // List<Timing> declares.
                obj.writeToParcel(parcel, flags)
            }
        }
        // This flag comes after the timings block, so a count that disagrees between the two sides
        // would misplace it and the restaurant number.
        parcel.writeInt(if (isRestInfo) 1 else 0)
        parcel.writeString(restaurantNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RestaurantInfo> {
        override fun createFromParcel(parcel: Parcel): RestaurantInfo {
            val restaurantId = parcel.readString()
            val restaurantName = parcel.readString()
            val location = parcel.readString()
            val cuisines = parcel.createStringArrayList()
            // Any non-zero int becomes true, matching the 1 or 0 written for restaurantStatus.
            val restaurantStatus = parcel.readInt() != 0
            val imageUrl = parcel.readString()
            val iconUrl = parcel.readString()
            val deliveryTime = parcel.readInt()
            val minimumOrder = parcel.readInt()
            val restaurantRating = parcel.readDouble()
            val amountPerPerson = parcel.readInt()
            val closingTime = parcel.readString()
            val openingTime = parcel.readString()
            val totalPoints = parcel.readInt()
            val restaurantStatusMessage = parcel.readString()
            val restaurantStatusColorMessage = parcel.readString()
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            // A leading flag tells whether the timings list is present
            val timings = if (parcel.readInt() == 0) {
                null
            } else {
                // The count is read only when the presence flag is non-zero, which mirrors the
                // write side.
                val timingCount = parcel.readInt()
                val list = ArrayList<Timing>(timingCount)
                repeat(timingCount) {
                    // Each call consumes one entry's fields from the current parcel position.
                    list.add(Timing.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val isRestInfo = parcel.readInt() != 0
            val restaurantNumber = parcel.readString()
            // Arguments are passed by position in constructor order; swapping two neighbours of
            // the same type, such as the coordinates or the two status messages, would still
            // compile but would silently exchange their values.
            return RestaurantInfo(
                restaurantId, restaurantName, location, cuisines, restaurantStatus, imageUrl, iconUrl,
                deliveryTime, minimumOrder, restaurantRating, amountPerPerson, closingTime, openingTime,
                totalPoints, restaurantStatusMessage, restaurantStatusColorMessage, latitude, longitude,
                timings, isRestInfo, restaurantNumber
            )
        }

        /**
         * The framework uses this to allocate typed arrays when unparcelling, and every slot
         * starts as null.
         */
        override fun newArray(size: Int): Array<RestaurantInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantInfo> = Creator()
    }

}
