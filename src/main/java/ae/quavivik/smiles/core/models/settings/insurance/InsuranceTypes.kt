/*
 * Parcelable data model for one insurance type, nested inside Insurance, holding an image URL, a
 * redirection URL and a title that Gson fills. writeToParcel writes the three strings in a fixed
 * order, and CREATOR.createFromParcel reads them back in that same order.
 */
package ae.quavivik.smiles.core.models.settings.insurance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InsuranceTypes(
        @SerializedName("insuranceTypeImageUrl")
        private var insuranceTypeImageUrl: String? = null,
        @SerializedName("redirectionUrl")
        private var redirectionUrl: String? = null,
        @SerializedName("insuranceTypeTitle")
        private var insuranceTypeTitle: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(insuranceTypeImageUrl)
        parcel.writeString(redirectionUrl)
        parcel.writeString(insuranceTypeTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InsuranceTypes> {
        override fun createFromParcel(parcel: Parcel): InsuranceTypes {
            // Kotlin evaluates the arguments left to right, so the three reads happen in the same
            // order as the writes; a null string comes back as null.
            return InsuranceTypes(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InsuranceTypes?> {
            return arrayOfNulls(size)
        }
    }
}
