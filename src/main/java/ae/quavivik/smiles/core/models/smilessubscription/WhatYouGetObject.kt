/*
 * Pairs a line of text with an icon URL. Gson fills both from JSON, and the object passes between
 * Android components as a Parcelable. Both values default to null when absent.
 */
package ae.quavivik.smiles.core.models.smilessubscription

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WhatYouGetObject(
    @Expose
    @SerializedName("text")
    val text: String? = null,

    @Expose
    @SerializedName("iconUrl")
    val iconUrl: String? = null

) : Parcelable {
    /**
     * Reads text before iconUrl, the same order writeToParcel uses, so the two sides must change
     * together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WhatYouGetObject> {
        override fun createFromParcel(parcel: Parcel): WhatYouGetObject {
            return WhatYouGetObject(parcel)
        }

        override fun newArray(size: Int): Array<WhatYouGetObject?> {
            return arrayOfNulls(size)
        }
    }
}
