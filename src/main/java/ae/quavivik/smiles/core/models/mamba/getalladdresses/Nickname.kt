/*
 * Describes an address nickname choice and lets it travel as a Parcelable. writeToParcel and
 * CREATOR must use the same order: the selected flag as an int, three strings, then the drawable
 * id behind a presence marker, so any new field must sit at the same position in both.
 */
package ae.quavivik.smiles.core.models.mamba.getalladdresses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Nickname(
    @Expose
    @SerializedName("isSelected")
    var isIsSelected: Boolean = false,
    @Expose
    @SerializedName("nickname")
    val nickname: String? = null,
    @Expose
    @SerializedName("otherNickname")
    val otherNickname: String? = null,
    @Expose
    @SerializedName("nicknameIcon")
    val nicknameIcon: String? = null,

    @SerializedName("nicknameIconDrawable")
    val nicknameIconDrawable: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // True is written as 1 and false as 0; the reader treats any nonzero int as true.
        parcel.writeInt((if (isIsSelected) 1 else 0))
        parcel.writeString(nickname)
        parcel.writeString(otherNickname)
        parcel.writeString(nicknameIcon)
        // The marker lets null survive the trip: null writes only 0, while an id of 7 writes 1
        // then 7.
        if (nicknameIconDrawable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nicknameIconDrawable)
        }
    }

    companion object CREATOR : Parcelable.Creator<Nickname> {
        override fun createFromParcel(parcel: Parcel): Nickname {
            return Nickname(
                parcel.readInt() != 0, parcel.readString(),
                parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Nickname?> {
            return arrayOfNulls(size)
        }
    }
}
