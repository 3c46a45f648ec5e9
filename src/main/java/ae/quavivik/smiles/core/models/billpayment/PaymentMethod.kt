/*
 * Holds one selectable payment option with its display text, icon and an optional card, and moves
 * it between Android components as a Parcelable. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, so the two must change together. CREATOR is the entry
 * Android uses to rebuild an instance from a parcel.
 */
package ae.quavivik.smiles.core.models.billpayment

import android.os.Parcel
import android.os.Parcelable

class PaymentMethod(
    var optionId: Int = 0,
    var paymentType: String? = null,
    var value: String? = null,
    var unit: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var icon: Int = 0,
    private var creditCard: Card? = null,
    private var isEarn: Boolean = false,
    private var isNotEditable: Boolean = false,
    var isEnabled: Boolean = true,
    var isChangeCardEnabled: Boolean = false,
    var iconUrl: String? = null
) : Parcelable {
    /**
     * Starts from all defaults via this(), then overwrites each field from the parcel; a reordered
     * or missing read shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        optionId = parcel.readInt()
        paymentType = parcel.readString()
        value = parcel.readString()
        unit = parcel.readString()
        title = parcel.readString()
        subTitle = parcel.readString()
        icon = parcel.readInt()
        // A leading int of 0 means no card was written; any other value means the card's own
        // parcel data follows and is consumed here.
        creditCard = if (parcel.readInt() == 0) null else Card.CREATOR.createFromParcel(parcel)
        // Booleans travel as ints, so any nonzero value reads back as true, e.g. 1 gives true and
        // 0 gives false.
        isEarn = parcel.readInt() != 0
        isNotEditable = parcel.readInt() != 0
        isEnabled = parcel.readInt() != 0
        isChangeCardEnabled = parcel.readInt() != 0
        iconUrl = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(optionId)
        parcel.writeString(paymentType)
        parcel.writeString(value)
        parcel.writeString(unit)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeInt(icon)
        // The presence flag is written first so the reader knows whether to call Card.CREATOR; the
        // !! below relies on this null check with no change in between.
        if (creditCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            creditCard!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isEarn) 1 else 0)
        parcel.writeInt(if (isNotEditable) 1 else 0)
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeInt(if (isChangeCardEnabled) 1 else 0)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = object : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(parcel: Parcel): PaymentMethod {
                return PaymentMethod(parcel)
            }

            override fun newArray(size: Int): Array<PaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
