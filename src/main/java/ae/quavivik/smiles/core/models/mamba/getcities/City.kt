/*
 * Describes one city by id, name and coordinates. Gson fills it from JSON, and it is passed
 * between Android components as a Parcel in the order id, name, latitude, longitude.
 */
package ae.quavivik.smiles.core.models.mamba.getcities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class City(
        @SerializedName("cityId")
        @Expose
        private var cityId: Int = 0,

        @SerializedName("cityName")
        @Expose
        var cityName: String? = null,

        @SerializedName("cityLatitude")
        @Expose
        var cityLatitude: Double = 0.0,

        @SerializedName("cityLongitude")
        @Expose
        var cityLongitude: Double = 0.0

) : Parcelable {

    class Creator : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            // Kotlin evaluates arguments left to right, so the two readDouble calls give latitude
            // and then longitude.
            return City(parcel.readInt(), parcel.readString(), parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must stay the same as the read order in Creator.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cityId)
        parcel.writeString(cityName)
        parcel.writeDouble(cityLatitude)
        parcel.writeDouble(cityLongitude)
    }
}
