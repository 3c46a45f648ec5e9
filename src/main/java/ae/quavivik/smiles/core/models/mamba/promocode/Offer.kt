/*
 * Groups promo vouchers under an offer type and title; Gson fills it from JSON and Parcelable
 * carries it between Android components, nesting each voucher through PromoVoucher's own parcel
 * methods.
 */
package ae.quavivik.smiles.core.models.mamba.promocode

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Offer(
    @SerializedName("offerType")
    var offerType : String? = null,
    @[SerializedName("title")]
    val title : String? = null,
    @SerializedName("offer")
    var promoVouchers: ArrayList<PromoVoucher>? = null
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            return Offer(parcel)
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads values in the order writeToParcel wrote them. A leading 0 flag means the list was
     * null; otherwise the next int is the count of vouchers to read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0)
            null
        else {
            val size = parcel.readInt()
            ArrayList<PromoVoucher>(size).apply {
                for (i in 0 until size) {
                    add(PromoVoucher.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerType)
        parcel.writeString(title)
        // Null and empty lists stay distinct: null writes just 0, an empty list writes 1 then 0,
        // and a two-voucher list writes 1, 2 and then both vouchers' fields.
        if (promoVouchers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promoVouchers!!.size)
            promoVouchers!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
