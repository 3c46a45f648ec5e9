/*
 * Describes one selectable interest with English and Arabic names, a selected flag and two image
 * URLs, one for each state. Gson fills it from JSON. It also crosses a Parcel, either alone or
 * inside a CategoryInterest, which calls writeToParcel directly and reads it back through CREATOR.
 */
package ae.quavivik.smiles.core.models.settings.getinterests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Interest(
        @SerializedName("id")
        @Expose
        val id: String? = null,
        @SerializedName("interestNameEn")
        @Expose
        val interestNameEn: String? = null,
        @SerializedName("interestNameAr")
        @Expose
        val interestNameAr: String? = null,
        @SerializedName("interestId")
        @Expose
        private val interestId: Int = 0,
        @SerializedName("interestSelected")
        @Expose
        val interestSelected: Boolean = false,
        @SerializedName("interestImageUrlSelected")
        @Expose
        val interestImageUrlSelected: String? = null,
        @SerializedName("interestImageUrlUnselected")
        @Expose
        val interestImageUrlUnselected: String? = null) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes seven values in an order that createFromParcel repeats, so a new field must be added
     * at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(interestNameEn)
        dest.writeString(interestNameAr)
        dest.writeInt(interestId)
        // The Boolean is stored as an int: true becomes 1 and false becomes 0.
        dest.writeInt(if (interestSelected) 1 else 0)
        dest.writeString(interestImageUrlSelected)
        dest.writeString(interestImageUrlUnselected)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Interest> = object : Parcelable.Creator<Interest> {
            // Arguments are evaluated left to right, so each read lines up with the write order,
            // and any nonzero int reads as selected.
            override fun createFromParcel(source: Parcel): Interest = Interest(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt() != 0,
                    source.readString(),
                    source.readString())

            override fun newArray(size: Int): Array<Interest?> = arrayOfNulls(size)
        }
    }
}
