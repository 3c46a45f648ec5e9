/*
 * Describes a selected payment item: a selected item string, an optional nested BillsAndRecharges,
 * an order type and an offer identifier. Gson maps it to JSON and Android passes it between
 * components as a Parcelable. The parcel layout is selectedItem, then a presence int, then the
 * nested value's own data only when that int is 1, then orderType and offerIdentifier.
 */
package ae.quavivik.smiles.core.models.payment.createpayment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SelectedPaymentItem(
    @SerializedName("selectedItem") @Expose
    var selectedItem: String? = null,
    @SerializedName("billsAndRecharges") @Expose
    var billsAndRecharges: BillsAndRecharges? = null,
    @SerializedName("orderType") @Expose
    var orderType: String? = null,
    @SerializedName("offerIdentifier") @Expose
    var offerIdentifier: String? = null
) : Parcelable {
    /**
     * A presence int of 0 yields null and consumes nothing more. Any other value hands off to
     * BillsAndRecharges.CREATOR, which must read exactly what its writeToParcel wrote, or the two
     * strings after it are misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else BillsAndRecharges.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedItem)
        // presence flag, then the nested value if present
        val billsAndRecharges = this.billsAndRecharges
        if (billsAndRecharges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            billsAndRecharges.writeToParcel(parcel, flags)
        }
        parcel.writeString(orderType)
        parcel.writeString(offerIdentifier)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedPaymentItem> {
        override fun createFromParcel(parcel: Parcel): SelectedPaymentItem {
            return SelectedPaymentItem(parcel)
        }

        override fun newArray(size: Int): Array<SelectedPaymentItem?> {
            return arrayOfNulls(size)
        }
    }
}
