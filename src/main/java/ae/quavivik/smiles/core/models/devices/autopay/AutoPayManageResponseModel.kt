/*
 * Holds the reply of an auto-pay manage call, which Gson fills from the listed JSON keys, and
 * passes it between Android components as a Parcel. writeToParcel and CREATOR.createFromParcel
 * must agree on the order of the fields.
 */
package ae.quavivik.smiles.core.models.devices.autopay

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AutoPayManageResponseModel(
    @SerializedName("epgRedirectUrl")
    val epgRedirectUrl: String? = null,

    @SerializedName("epgTransactionId")
    val epgTransactionId: String? = null,

    @SerializedName("orderNumber")
    val mOrderNumber: String? = null,

    @SerializedName("successMessage")
    val mSuccessMessage: String? = null
) : BaseResponse() {

    /**
     * Writes the four strings in constructor order. createFromParcel reads them back by position,
     * so reordering either side would swap the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(epgRedirectUrl)
        out.writeString(epgTransactionId)
        out.writeString(mOrderNumber)
        out.writeString(mSuccessMessage)
    }

    companion object CREATOR : Parcelable.Creator<AutoPayManageResponseModel> {
        override fun createFromParcel(parcel: Parcel): AutoPayManageResponseModel {
            return AutoPayManageResponseModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AutoPayManageResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
