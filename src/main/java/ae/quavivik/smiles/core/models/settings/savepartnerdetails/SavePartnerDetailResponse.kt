/*
 * Carries a success title and description from Gson-mapped keys, and writes them to and reads them
 * from a Parcel in one fixed order.
 */
package ae.quavivik.smiles.core.models.settings.savepartnerdetails

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SavePartnerDetailResponse(
    @SerializedName("successTitle")
    @Expose
    val successTitle: String? = null,

    @SerializedName("successDesc")
    @Expose
    val successDesc: String? = null
) : BaseResponse() {

    /**
     * Writes the title and then the description. This override does not call the superclass
     * version.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(successTitle)
            writeString(successDesc)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SavePartnerDetailResponse> =
            object : Parcelable.Creator<SavePartnerDetailResponse> {
                // Reads the title first and then the description, matching writeToParcel, and a
                // null that was written reads back as null.
                override fun createFromParcel(source: Parcel): SavePartnerDetailResponse {
                    return SavePartnerDetailResponse(
                        source.readString(),
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<SavePartnerDetailResponse?> =
                    arrayOfNulls(size)

            }
    }
}
