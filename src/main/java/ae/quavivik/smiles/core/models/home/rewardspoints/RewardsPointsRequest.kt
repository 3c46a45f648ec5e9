/*
 * Request body with one optional flag on top of BaseRequest, sent as JSON by Gson under
 * isIntgParamRequired and parcelable; the parcel holds only that flag, as one or two ints.
 */
package ae.quavivik.smiles.core.models.home.rewardspoints

import ae.quavivik.smiles.core.models.base.BaseRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RewardsPointsRequest(
    @Expose
    @SerializedName("isIntgParamRequired")
    private val isIntgParamRequired: Boolean? = null
) : BaseRequest(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, followed by the value when present
        if (isIntgParamRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes a single 0.
            parcel.writeInt(if (isIntgParamRequired) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardsPointsRequest> {
        override fun createFromParcel(parcel: Parcel): RewardsPointsRequest {
            // The first int decides null; otherwise any non-zero second int reads back as true.
            return RewardsPointsRequest(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RewardsPointsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
