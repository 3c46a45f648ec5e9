/*
 * Wraps the optional lifetime savings details returned by the server and parcels them as a nested
 * value. Gson fills lifetimeSavingsDetails from JSON. writeToParcel writes a presence flag
 * followed by the details' own fields, and the parcel constructor reads them back through
 * LifetimeSavingsDetails.CREATOR.
 */
package ae.quavivik.smiles.core.models.settings.getlifetimesavings

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * [BaseResponse]
 *
 * @property lifetimeSavingsDetails Lifetime Savings Details
 */

data class GetLifetimeSavingsResponse(
    @Expose
    @SerializedName("lifetimeSavingsDetails")
    val lifetimeSavingsDetails: LifetimeSavingsDetails? = null,

) : BaseResponse() {
    // A leading int flags whether the details follow
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else LifetimeSavingsDetails.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Null details write a single 0, so the reader skips the nested read. Otherwise this writes 1
     * and hands the parcel to the details, which append their own fields after the flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (lifetimeSavingsDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lifetimeSavingsDetails.writeToParcel(parcel, flags)
        }
    }

    /**
     * Rebuilds instances through the parcel constructor; newArray returns a size-length array of
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<GetLifetimeSavingsResponse> {
        override fun createFromParcel(parcel: Parcel): GetLifetimeSavingsResponse {
            return GetLifetimeSavingsResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetLifetimeSavingsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
