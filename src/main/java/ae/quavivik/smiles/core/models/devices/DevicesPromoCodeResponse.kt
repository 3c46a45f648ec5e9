/*
 * Holds a promo code reply of a validity flag, a percentage and a promo type, filled by Gson under
 * the shown JSON names and passed through a Parcel by the CREATOR below.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DevicesPromoCodeResponse(
        @SerializedName("valid")
        val isValid: Boolean = false,
        @SerializedName("percentage")
        val mPercentage: Double = 0.toDouble(),
        @SerializedName("promoType")
        val mPromoType: Int = 0
) : BaseResponse() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DevicesPromoCodeResponse> = object : Parcelable.Creator<DevicesPromoCodeResponse> {
            override fun createFromParcel(parcel: Parcel): DevicesPromoCodeResponse {
                // Reads in the order writeToParcel writes: the int flag, where any nonzero value
                // means valid, then the double, then the promo type int.
                return DevicesPromoCodeResponse(parcel.readInt() != 0, parcel.readDouble(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<DevicesPromoCodeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int, 1 or 0, because createFromParcel rebuilds it by testing
        // the int for nonzero.
        parcel.writeInt(if (isValid) 1 else 0)
        parcel.writeDouble(mPercentage)
        parcel.writeInt(mPromoType)
    }
}
