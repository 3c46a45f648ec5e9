/*
 * Carries three switches from the app-config reply, each false when the object is built without
 * it. They are parcelled as ints and read back in the same order: enabled, promo, then VAT.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GettingAppConfigResponse(
    @SerializedName("deviceEnabled")
    private val deviceEnabled: Boolean = false,
    @SerializedName("devicePromoEnabled")
    private val devicePromoEnabled: Boolean = false,
    @SerializedName("deviceVat")
    private val deviceVat: Boolean = false
) : BaseResponse(), Parcelable {

    /**
     * Any nonzero int reads back as true, so only 0 gives false.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Each boolean is stored as 1 or 0 because the parcel is written with ints rather than
     * booleans.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (deviceEnabled) 1 else 0)
        parcel.writeInt(if (devicePromoEnabled) 1 else 0)
        parcel.writeInt(if (deviceVat) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GettingAppConfigResponse> {
        override fun createFromParcel(parcel: Parcel): GettingAppConfigResponse {
            return GettingAppConfigResponse(parcel)
        }

        override fun newArray(size: Int): Array<GettingAppConfigResponse?> {
            return arrayOfNulls(size)
        }
    }

}
