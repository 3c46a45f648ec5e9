/*
 * Holds one row of a travel section: name, value, description, whether points can be converted,
 * the conversion rate, the minimum points and the terms. Gson parses it, and it is parcelled as a
 * flat run of fields that Section writes inside its own parcel.
 */
package ae.quavivik.smiles.core.models.settings.gettravelsection

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SectionDatum(
        @Expose
        @SerializedName("name")
        var name: String? = null,
        @Expose
        @SerializedName("value")
        var value: String? = null,
        @Expose
        @SerializedName("description")
        var description: String? = null,
        @Expose
        @SerializedName("convertPoints")
        var convertPoints: Boolean = false,
        @Expose
        @SerializedName("conversionRate")
        var conversionRate: Int = 0,
        @Expose
        @SerializedName("minSmilesPoints")
        var minSmilesPoints: Int = 0,
        @Expose
        @SerializedName("termsAndConditions")
        var termsAndConditions: String? = null
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeString(description)
        // The flag is stored as an int, 1 for true and 0 for false, and any non-zero value reads
        // back as true.
        parcel.writeInt(if (convertPoints) 1 else 0)
        parcel.writeInt(conversionRate)
        parcel.writeInt(minSmilesPoints)
        parcel.writeString(termsAndConditions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SectionDatum> {
        override fun createFromParcel(parcel: Parcel): SectionDatum {
            // Arguments are read in exactly the order they were written. Because Section reads
            // these fields in place inside its own parcel, a mismatch here would also shift every
            // later Section field.
            return SectionDatum(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<SectionDatum?> {
            return arrayOfNulls(size)
        }
    }
}
