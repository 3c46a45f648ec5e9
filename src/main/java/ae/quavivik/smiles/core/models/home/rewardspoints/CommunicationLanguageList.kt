/*
 * Pairs a numeric language id with an optional display name, parsed by Gson and passed as a
 * Parcelable with the int written before the string.
 */
package ae.quavivik.smiles.core.models.home.rewardspoints

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommunicationLanguageList(
    @Expose
    @SerializedName("communicationLanguageId")
    val communicationLanguageId: Int,
    @Expose
    @SerializedName("communicationLanguageName")
    val communicationLanguageName: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(communicationLanguageId)
        parcel.writeString(communicationLanguageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommunicationLanguageList> {
        override fun createFromParcel(parcel: Parcel): CommunicationLanguageList {
            // Reads the int and then the string, matching writeToParcel; being a data class, two
            // entries with the same id and name compare equal.
            return CommunicationLanguageList(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CommunicationLanguageList?> {
            return arrayOfNulls(size)
        }
    }
}
