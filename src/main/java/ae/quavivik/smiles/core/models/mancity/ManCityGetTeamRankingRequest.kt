/*
 * Request for the team ranking with no fields of its own, made parcelable by hand.
 */
package ae.quavivik.smiles.core.models.mancity

import ae.quavivik.smiles.core.models.base.BaseRequest

import android.os.Parcel
import android.os.Parcelable

class ManCityGetTeamRankingRequest() : BaseRequest(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the int 1, which createFromParcel consumes and ignores; both sides must change
        // together, or later values in a shared parcel are read misaligned.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds it as the class's static CREATOR field when
     * unparcelling this request.
     */
    companion object CREATOR : Parcelable.Creator<ManCityGetTeamRankingRequest> {
        override fun createFromParcel(parcel: Parcel): ManCityGetTeamRankingRequest {
            parcel.readInt()
            return ManCityGetTeamRankingRequest()
        }

        override fun newArray(size: Int): Array<ManCityGetTeamRankingRequest?> {
            return arrayOfNulls(size)
        }
    }
}
