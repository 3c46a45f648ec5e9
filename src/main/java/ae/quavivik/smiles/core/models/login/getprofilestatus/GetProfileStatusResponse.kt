/*
 * Response holding a single integer profileStatus, filled by Gson and made Parcelable through its
 * own writeToParcel and Creator pair.
 */
package ae.quavivik.smiles.core.models.login.getprofilestatus

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetProfileStatusResponse constructor(
    @SerializedName("profileStatus")
    @Expose
    val profileStatus: Int = 0
) : BaseResponse() {

    /**
     * Writes just profileStatus, and Creator rebuilds the object from that one readInt, so any
     * field added here needs matching write and read steps.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(profileStatus)
    }

    class Creator : Parcelable.Creator<GetProfileStatusResponse> {
        override fun createFromParcel(parcel: Parcel): GetProfileStatusResponse {
            return GetProfileStatusResponse(parcel.readInt())
        }

        override fun newArray(size: Int): Array<GetProfileStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetProfileStatusResponse> = Creator()
    }
}
