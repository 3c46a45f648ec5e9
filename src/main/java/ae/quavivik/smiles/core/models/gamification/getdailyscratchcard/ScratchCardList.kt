/*
 * Describes one scratch card entry (id, name and active flag), mapped from JSON by Gson. It is
 * Parcelable so it can be nested inside GetDailyScratchCardResponse. All constructor parameters
 * default, so it can be built with any subset.
 */
package ae.quavivik.smiles.core.models.gamification.getdailyscratchcard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScratchCardList(@Expose @SerializedName("scratchCardId") val scratchCardId: String? = null,
                      @Expose @SerializedName("name") private val name: String? = null,
                      @Expose @SerializedName("active") private val isActive: Boolean = false) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes two strings, then the active flag as 1 or 0. The Parcel constructor must read them in
     * this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scratchCardId)
        parcel.writeString(name)
        parcel.writeInt(if (isActive) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ScratchCardList> {
        override fun createFromParcel(parcel: Parcel): ScratchCardList {
            return ScratchCardList(parcel)
        }

        override fun newArray(size: Int): Array<ScratchCardList?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any nonzero int reads back as active, matching the 1 written for true.
     */
    private constructor(input: Parcel) : this(
            input.readString(),
            input.readString(),
            input.readInt() != 0)

}
