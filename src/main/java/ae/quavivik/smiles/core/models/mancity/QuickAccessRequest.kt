/*
 * Request that carries a single category id, which defaults to 214, and can be passed through a
 * Parcel.
 */
package ae.quavivik.smiles.core.models.mancity

import ae.quavivik.smiles.core.models.base.BaseRequest

import android.os.Parcel
import android.os.Parcelable

class QuickAccessRequest(val categoryId: Int = 214) : BaseRequest(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only categoryId goes into the parcel, so createFromParcel rebuilds the request from that one
     * int. Nothing inherited from BaseRequest is written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
    }

    companion object CREATOR : Parcelable.Creator<QuickAccessRequest> {
        override fun createFromParcel(parcel: Parcel): QuickAccessRequest {
            return QuickAccessRequest(parcel.readInt())
        }

        override fun newArray(size: Int): Array<QuickAccessRequest?> {
            return arrayOfNulls(size)
        }
    }
}
