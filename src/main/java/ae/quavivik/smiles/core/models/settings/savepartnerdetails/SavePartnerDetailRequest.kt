/*
 * Collects a partner's company name, category, contact person, contact number and email as a
 * Gson-mapped request that can also travel in a Parcel. writeToParcel and CREATOR.createFromParcel
 * form a pair. The writer emits the five strings in constructor order, and the reader passes five
 * reads straight into the constructor. The order must therefore match in all three places.
 */
package ae.quavivik.smiles.core.models.settings.savepartnerdetails

import ae.quavivik.smiles.core.models.base.BaseRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SavePartnerDetailRequest(
    @SerializedName("companyName")
    @Expose
    var companyName: String? = null,

    @SerializedName("categoryName")
    @Expose
    var categoryName: String? = null,

    @SerializedName("contactPerson")
    @Expose
    var contactPerson: String? = null,

    @SerializedName("contactNumber")
    @Expose
    var contactNumber: String? = null,

    @SerializedName("email")
    @Expose
    var email: String? = null
) : BaseRequest(), Parcelable {

    /**
     * Only strings are written, so no special contents flag is reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(companyName)
            writeString(categoryName)
            writeString(contactPerson)
            writeString(contactNumber)
            writeString(email)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SavePartnerDetailRequest> =
            object : Parcelable.Creator<SavePartnerDetailRequest> {
                // Each read lands in the constructor parameter at the same position. If two
                // writeString calls were swapped, one field's value would be read into the other,
                // for example an email into contactNumber.
                override fun createFromParcel(source: Parcel): SavePartnerDetailRequest {
                    return SavePartnerDetailRequest(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<SavePartnerDetailRequest?> =
                    arrayOfNulls(size)

            }
    }
}
