/*
 * Holds the success title, description and redirection URL returned after a save. It can be passed
 * through Android Parcels and compared by value. writeToParcel and CREATOR.createFromParcel must
 * keep the same three-string order, and equals, hashCode and toString all use just these three
 * properties.
 */
package ae.quavivik.smiles.core.models.cbd.savecbddetail

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveUserCbdResponse (
    @Expose
    @SerializedName("successTitle")
    val successTitle: String? = null,
    @Expose
    @SerializedName("successDesc")
    val successDesc: String? = null,
    @Expose
    @SerializedName("cbdRedirectionUrl")
    val cbdRedirectionUrl: String? = null,
) : BaseResponse(), Parcelable {

    /**
     * Two responses are equal when all three strings match, with null matching null; no
     * BaseResponse state is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveUserCbdResponse) return false

        if (successTitle != other.successTitle) return false
        if (successDesc != other.successDesc) return false
        if (cbdRedirectionUrl != other.cbdRedirectionUrl) return false

        return true
    }

    /**
     * Combines the three hashes with the 31 multiplier, counting null as 0; with only successTitle
     * set, the result is its hash times 961.
     */
    override fun hashCode(): Int {
        var result = successTitle?.hashCode() ?: 0
        result = 31 * result + (successDesc?.hashCode() ?: 0)
        result = 31 * result + (cbdRedirectionUrl?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "SaveUserCbdResponse(successTitle=$successTitle, successDesc=$successDesc, cbdRedirectionUrl=$cbdRedirectionUrl)"
    }

    /**
     * Writes the strings in the order createFromParcel passes them to the constructor, so
     * reordering either side swaps values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(successTitle)
        parcel.writeString(successDesc)
        parcel.writeString(cbdRedirectionUrl)
    }

    companion object CREATOR : Parcelable.Creator<SaveUserCbdResponse> {
        override fun createFromParcel(parcel: Parcel): SaveUserCbdResponse {
            return SaveUserCbdResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SaveUserCbdResponse?> {
            return arrayOfNulls(size)
        }
    }
}
