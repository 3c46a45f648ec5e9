/*
 * Reply with no fields beyond what BaseResponse gives, made Parcelable by writing one int. The
 * parcel constructor reads that int back and ignores it.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable

class NotifyMeResponse() : BaseResponse(), Parcelable {
    private constructor(parcel: Parcel) : this() {
        // Skips the placeholder written by writeToParcel
        parcel.readInt()
    }

    /**
     * Both sides must agree on this single value, or a parcel holding several objects falls out of
     * step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<NotifyMeResponse> {
        override fun createFromParcel(parcel: Parcel): NotifyMeResponse {
            return NotifyMeResponse(parcel)
        }

        override fun newArray(size: Int): Array<NotifyMeResponse?> {
            return arrayOfNulls(size)
        }
    }

}
