/*
 * Request for subscription details with no fields of its own, made parcelable by hand.
 */
package ae.quavivik.smiles.core.models.mancity

import ae.quavivik.smiles.core.models.base.BaseRequest

import android.os.Parcel
import android.os.Parcelable

class ManCitySubscriptionRequest() : BaseRequest(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the int 1, which createFromParcel reads and drops; the write and the read must
        // match, or later data in a shared parcel is misread.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds it as the class's static CREATOR field when
     * rebuilding this request.
     */
    companion object CREATOR : Parcelable.Creator<ManCitySubscriptionRequest> {
        override fun createFromParcel(parcel: Parcel): ManCitySubscriptionRequest {
            parcel.readInt()
            return ManCitySubscriptionRequest()
        }

        override fun newArray(size: Int): Array<ManCitySubscriptionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
