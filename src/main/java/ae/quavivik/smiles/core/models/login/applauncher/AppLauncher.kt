/*
 * Parcelable model for one launcher entry that carries only an optional title, read from the JSON
 * key "title". The Parcel constructor reads back the single string that writeToParcel writes, so a
 * null title survives the round trip.
 */
package ae.quavivik.smiles.core.models.login.applauncher

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppLauncher(
    @SerializedName("title")
    @Expose
    val title: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppLauncher> {
        override fun createFromParcel(parcel: Parcel): AppLauncher {
            return AppLauncher(parcel)
        }

        override fun newArray(size: Int): Array<AppLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
