/*
 * Wraps the list of SKU details from the skuDetails key in a response and makes it parcelable.
 * Both the list and each entry may be null, so writeToParcel emits a list flag, then the size,
 * then a per-entry flag before each SkuDetail. The Parcel constructor mirrors that layout.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SkuDetailList(
        @SerializedName("skuDetails")
        private val mSkuDetails: ArrayList<SkuDetail?>? = null
) : BaseResponse() {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<SkuDetail?>(size).apply {
                    repeat(size) { add(if (parcel.readInt() == 0) null else SkuDetail.CREATOR.createFromParcel(parcel)) }
                }
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (mSkuDetails == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(mSkuDetails.size)
            // Null entries keep their slot: a list of [a, null] writes 1, 2, then 1 and a's
            // fields, then 0, and reads back with the null still at index 1.
            for (skuDetail in mSkuDetails){
                if (skuDetail == null) {
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    skuDetail.writeToParcel(parcel, flags)
                }

            }

        }
    }

    companion object CREATOR : Parcelable.Creator<SkuDetailList> {
        override fun createFromParcel(parcel: Parcel): SkuDetailList {
            return SkuDetailList(parcel)
        }

        override fun newArray(size: Int): Array<SkuDetailList?> {
            return arrayOfNulls(size)
        }
    }
}
