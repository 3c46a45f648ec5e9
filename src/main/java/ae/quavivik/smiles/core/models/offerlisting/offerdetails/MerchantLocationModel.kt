/*
 * Holds one merchant location whose fields Gson fills from JSON keys, and lets it travel between
 * Android components as a Parcelable. writeToParcel writes the six fields in constructor order,
 * and CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together.
 */
package ae.quavivik.smiles.core.models.offerlisting.offerdetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MerchantLocationModel(
    @Expose
    @SerializedName("locationName")
    val locationName: String? = null,
    @Expose
    @SerializedName("locationAddress")
    val locationAddress: String? = null,
    @Expose
    @SerializedName("locationLatitude")
    val locationLatitude: Double = 0.0,
    @Expose
    @SerializedName("locationLongitude")
    val locationLongitude: Double = 0.0,
    @Expose
    @SerializedName("distance")
    val distance: Double = 0.0,
    @Expose
    @SerializedName("locationPhoneNumber")
    val locationPhoneNumber: String? = null
) :
    Parcelable {
        /**
         * Reads the values in declaration order, strings with readString and doubles with
         * readDouble; a string written as null comes back as null, which fits the nullable fields.
         */
        companion object CREATOR : Parcelable.Creator<MerchantLocationModel> {
            override fun createFromParcel(parcel: Parcel): MerchantLocationModel {
                return MerchantLocationModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MerchantLocationModel?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(locationName)
            parcel.writeString(locationAddress)
            // Latitude and longitude sit between the address and the distance. Swapping two of
            // these writes without making the same swap in createFromParcel would put the values
            // into the wrong fields.
            parcel.writeDouble(locationLatitude)
            parcel.writeDouble(locationLongitude)
            parcel.writeDouble(distance)
            parcel.writeString(locationPhoneNumber)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
