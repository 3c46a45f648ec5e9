/*
 * Holds one branch of a restaurant as Gson decodes it from JSON, using the serialized name on each
 * constructor property, and carries it between Android components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, and the nested Creator reads them back in that same order
 * to rebuild a Branch through its constructor. A Parcel carries no field names, so the two sides
 * must change together: a missing or reordered read shifts every value after it. Timings travel as
 * a count, then a null flag and payload for each entry.
 */
package ae.quavivik.smiles.core.models.mamba.getresturantinfo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Branch(

    @SerializedName("restaurantId")
    @Expose
    private var restaurantId: String?,

    @SerializedName("restaurantName")
    @Expose
    private var restaurantName: String?,

    @SerializedName("location")
    @Expose
    private var location: String?,

    @SerializedName("deliveryTime")
    @Expose
    private var deliveryTime: Int,

    @SerializedName("minimumOrder")
    @Expose
    private var minimumOrder: Double,

    @SerializedName("restaurantRating")
    @Expose
    private var restaurantRating: Double,

    @SerializedName("amountPerPerson")
    @Expose
    private var amountPerPerson: Double,

    @SerializedName("restaurantDistance")
    @Expose
    private var restaurantDistance: Double,

    @SerializedName("closingTime")
    @Expose
    private var closingTime: String?,

    @SerializedName("openingTime")
    @Expose
    private var openingTime: String?,

    @SerializedName("totalPoints")
    @Expose
    private var totalPoints: Int,

    @SerializedName("restaurantStatus")
    @Expose
    private var isRestaurantStatus: Boolean,

    @SerializedName("restaurantStatusMessage")
    @Expose
    private var restaurantStatusMessage: String?,

    @SerializedName("latitude")
    @Expose
    private var latitude: Double,

    @SerializedName("longitude")
    @Expose
    private var longitude: Double,

    @SerializedName("timings")
    @Expose
    private var timings: List<Timing?>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(restaurantId)
        parcel.writeString(restaurantName)
        parcel.writeString(location)
        parcel.writeInt(deliveryTime)
        parcel.writeDouble(minimumOrder)
        parcel.writeDouble(restaurantRating)
        parcel.writeDouble(amountPerPerson)
        parcel.writeDouble(restaurantDistance)
        parcel.writeString(closingTime)
        parcel.writeString(openingTime)
        parcel.writeInt(totalPoints)
        // The flag travels as 1 or 0, and Creator turns any non-zero int back into true.
        parcel.writeInt(if (isRestaurantStatus) 1 else 0)
        parcel.writeString(restaurantStatusMessage)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        val timings = this.timings
        // The count goes first so the reader can size its list and knows how many flag-and-entry
        // pairs follow.
        parcel.writeInt(timings.size)
        // Each entry is preceded by a flag telling whether it is null
        for (timing in timings) {
            // For timings [a, null, b] the parcel gets 3, then 1 and a's fields, then 0, then 1
            // and b's fields; a null slot costs one int and is restored as null.
            if (timing == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The entry writes its own fields into the same parcel, so Timing's reader must
                // consume exactly what it writes, or every later entry and field is misread.
                timing.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR references this class, and Android looks up that static field to rebuild a Branch
     * from a parcel.
     */
    class Creator : Parcelable.Creator<Branch> {
        override fun createFromParcel(parcel: Parcel): Branch {
            val restaurantId = parcel.readString()
            val restaurantName = parcel.readString()
            val location = parcel.readString()
            val deliveryTime = parcel.readInt()
            val minimumOrder = parcel.readDouble()
            val restaurantRating = parcel.readDouble()
            val amountPerPerson = parcel.readDouble()
            val restaurantDistance = parcel.readDouble()
            val closingTime = parcel.readString()
            val openingTime = parcel.readString()
            val totalPoints = parcel.readInt()
            val isRestaurantStatus = parcel.readInt() != 0
            val restaurantStatusMessage = parcel.readString()
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            val timingCount = parcel.readInt()
            // The list is pre-sized from the count written first; a count of 0 gives an empty
            // list, never null.
            val timings = ArrayList<Timing?>(timingCount)
            repeat(timingCount) {
                // Reads the null flag before each entry: 0 adds null without consuming anything
                // more, and any other value hands the parcel to Timing.CREATOR for that entry's
                // fields.
                timings.add(if (parcel.readInt() == 0) null else Timing.CREATOR.createFromParcel(parcel))
            }
            return Branch(
                restaurantId, restaurantName, location, deliveryTime, minimumOrder,
                restaurantRating, amountPerPerson, restaurantDistance, closingTime, openingTime,
                totalPoints, isRestaurantStatus, restaurantStatusMessage, latitude, longitude, timings
            )
        }

        /**
         * The framework uses this to allocate typed arrays when unparcelling, and every slot
         * starts as null.
         */
        override fun newArray(size: Int): Array<Branch?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Branch> = Creator()
    }

}
