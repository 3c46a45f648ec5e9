/*
 * Records six on/off flags, one per screen or voucher kind, taken from JSON by Gson with each flag
 * false when missing, and parcelled for passing between Android components. The flags travel
 * through the Parcel as ints, written and read in one fixed order.
 */
package ae.quavivik.smiles.core.models.cbd.getusercbddetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CdbPermissionScreenList(

    @Expose
    @SerializedName("dealVoucher")
    val isDealVoucher: Boolean = false,

    @Expose
    @SerializedName("paymentSuccessfulPage")
    val isPaymentSuccessfulPage: Boolean = false,

    @Expose
    @SerializedName("paymentPage")
    val isPaymentPage: Boolean = false,

    @Expose
    @SerializedName("billAndRechargePage")
    val isBillAndRechargePage: Boolean = false,

    @Expose
    @SerializedName("discountVoucher")
    val isDiscountVoucher: Boolean = false,

    @Expose
    @SerializedName("cashVoucher")
    val isCashVoucher: Boolean = false

    ) : Parcelable {

    /**
     * Any nonzero int reads as true, so a value written as 1 restores true and 0 restores false;
     * the six reads follow the writeToParcel order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Encodes each flag as 1 or 0 in field declaration order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isDealVoucher) 1 else 0)
        parcel.writeInt(if (isPaymentSuccessfulPage) 1 else 0)
        parcel.writeInt(if (isPaymentPage) 1 else 0)
        parcel.writeInt(if (isBillAndRechargePage) 1 else 0)
        parcel.writeInt(if (isDiscountVoucher) 1 else 0)
        parcel.writeInt(if (isCashVoucher) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CdbPermissionScreenList> {
        override fun createFromParcel(parcel: Parcel): CdbPermissionScreenList {
            return CdbPermissionScreenList(parcel)
        }

        override fun newArray(size: Int): Array<CdbPermissionScreenList?> {
            return arrayOfNulls(size)
        }
    }
}
