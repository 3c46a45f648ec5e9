/*
 * Pairs an Int point amount with a Double AED amount for one voucher denomination and makes the
 * pair Parcelable. Both constructor defaults are zero.
 */
package ae.quavivik.smiles.core.models.offerlisting.offerdetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VoucherDenominationModel(
    @Expose
    @SerializedName("denominationPoint")
    var denominationPoint: Int = 0,
    @Expose
    @SerializedName("denominationAED")
    var denominationAED: Double = 0.0
) : Parcelable {
    /**
     * The Int is written before the Double, and createFromParcel calls readInt and then
     * readDouble. Reordering only one side would mix up the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(denominationPoint)
        parcel.writeDouble(denominationAED)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherDenominationModel> {
        override fun createFromParcel(parcel: Parcel): VoucherDenominationModel {
            return VoucherDenominationModel(
                parcel.readInt(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<VoucherDenominationModel?> {
            return arrayOfNulls(size)
        }
    }
}
