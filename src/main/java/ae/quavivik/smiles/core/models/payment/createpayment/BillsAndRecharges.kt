/*
 * Groups an optional list of BillsList and an optional list of RechargesList as Gson reads them,
 * and lets the pair travel in a Parcel. Each list is written as a 0/1 presence flag, then its
 * size, then each element through the element's own writeToParcel. CREATOR reads in exactly that
 * order, so a null list and an empty list stay distinct after the round trip.
 */
package ae.quavivik.smiles.core.models.payment.createpayment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BillsAndRecharges(
    @SerializedName("billsList")
    @Expose
    var billsList: List<BillsList>? = null,
    @SerializedName("rechargesList")
    @Expose
    var rechargesList: List<RechargesList>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<BillsAndRecharges> {
                override fun createFromParcel(source: Parcel) = BillsAndRecharges(
                    billsList = if (source.readInt() != 0) source.run {
                        // size is the element count the writer recorded; with 0 the loop never
                        // runs and the result is an empty list, not null.
                        val size = readInt()
                        ArrayList<BillsList>(size).apply {
                            repeat(size) { add(BillsList.CREATOR.createFromParcel(source)) }
                        }
                    }
                    else null,
                    rechargesList = if (source.readInt() != 0) source.run {
                        val size = readInt()
                        ArrayList<RechargesList>(size).apply {
                            repeat(size) { add(RechargesList.CREATOR.createFromParcel(source)) }
                        }
                    }
                    else null
                )

                override fun newArray(size: Int) = arrayOfNulls<BillsAndRecharges>(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (billsList == null) writeInt(0)
            else {
                writeInt(1)
                // !! is needed because a var property isn't smart-cast after the null check. The
                // size goes first so the reader knows how many elements to read back.
                writeInt(billsList!!.size)
                billsList!!.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (rechargesList == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(rechargesList!!.size)
                rechargesList!!.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }
}
