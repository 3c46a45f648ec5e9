/*
 * Describes purchase limits for a device or SKU: whether buying is allowed, whether order
 * validation is requested, a maximum quantity and two warning texts. Gson fills it from JSON. The
 * Parcelable methods copy it between Android components by writing and reading five values in one
 * fixed order.
 */
package ae.quavivik.smiles.core.models.devices.getdeviceandskudetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LimitationConfig(
        @Expose
        @SerializedName("isPurchaseAllowed")
        val isPurchaseAllowed: Boolean = false,

        @Expose
        @SerializedName("isValidateOrderReq")
        val isValidateOrderReq: Boolean = false,

        @Expose
        @SerializedName("maximumQuantity")
        val maximumQuantity: Int = 0,

        @Expose
        @SerializedName("warningTitleMsg")
        val warningTitleMsg: String? = null,

        @Expose
        @SerializedName("warningDescMsg")
        val warningDescMsg: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each flag is written as the int 1 or 0, because the boolean is stored in the parcel as
        // an int.
        out.writeInt((if (isPurchaseAllowed) 1 else 0))
        out.writeInt((if (isValidateOrderReq) 1 else 0))
        out.writeInt(maximumQuantity)
        out.writeString(warningTitleMsg)
        out.writeString(warningDescMsg)
    }

    companion object CREATOR : Parcelable.Creator<LimitationConfig> {
        override fun createFromParcel(parcel: Parcel): LimitationConfig {
            // Any nonzero int reads back as true. The arguments follow the write order: the two
            // flags, then the quantity, the title and the description.
            return LimitationConfig(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LimitationConfig?> {
            return arrayOfNulls(size)
        }
    }
}
