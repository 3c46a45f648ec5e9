/*
 * Carries the fields of a device-order validation request, which Gson sends under the listed keys,
 * and can be parceled between Android components. The properties are mutable, so callers may build
 * an empty instance and set fields before sending it. The parcel layout is six strings followed by
 * one int.
 */
package ae.quavivik.smiles.core.models.devices.validatedeviceorder

import ae.quavivik.smiles.core.models.base.BaseRequest
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateDeviceOrderRequest(
        @Expose
        @SerializedName("sicCode")
        var sicCode: String? = null,

        @Expose
        @SerializedName("demandId")
        var demandId: String? = null,

        @Expose
        @SerializedName("skuId")
        var skuId: String? = null,

        @Expose
        @SerializedName("preorderable")
        var preorderable: String? = null,

        @Expose
        @SerializedName("deviceCategory")
        var deviceCategory: String? = null,

        @Expose
        @SerializedName("productId")
        var productId: String? = null,

        @Expose
        @SerializedName("quantity")
        var quantity: Int = 0
) : BaseRequest(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel: six nullable strings, then quantity. A null
     * string is written as null and reads back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sicCode)
        out.writeString(demandId)
        out.writeString(skuId)
        out.writeString(preorderable)
        out.writeString(deviceCategory)
        out.writeString(productId)
        out.writeInt(quantity)
    }

    companion object CREATOR : Parcelable.Creator<ValidateDeviceOrderRequest> {
        override fun createFromParcel(parcel: Parcel): ValidateDeviceOrderRequest {
            // The positional arguments map in order to sicCode, demandId, skuId, preorderable,
            // deviceCategory, productId and quantity.
            return ValidateDeviceOrderRequest(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<ValidateDeviceOrderRequest?> {
            return arrayOfNulls(size)
        }
    }
}
