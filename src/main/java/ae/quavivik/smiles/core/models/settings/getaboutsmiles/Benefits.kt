/*
 * Holds a benefits section made of texts, a help text and an optional list of TierLevelsItem
 * entries. Gson reads it from JSON, and it moves between Android components as a Parcelable.
 * writeToParcel writes the three leading strings, then the list behind a presence flag, then
 * helpText. CREATOR.createFromParcel reads them back in that same order, so the two methods must
 * always change together.
 */
package ae.quavivik.smiles.core.models.settings.getaboutsmiles

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Benefits(
    @SerializedName("description")
    @Expose
    val description: String? = null,

    @SerializedName("tierTitle")
    @Expose
    val tierTitle: String? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("tierLevels")
    @Expose
    val tierLevels: List<TierLevelsItem>? = null,

    @SerializedName("helpText")
    @Expose
    val helpText: String? = null

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Benefits> {
        override fun createFromParcel(parcel: Parcel): Benefits {
            val description = parcel.readString()
            val tierTitle = parcel.readString()
            val title = parcel.readString()
            // A presence flag precedes the size and the items of the list
            val tierLevels: ArrayList<TierLevelsItem>?
            if (parcel.readInt() == 0) {
                tierLevels = null
            } else {
                // Example: a list of two tiers arrives as 1, then 2, then twelve strings for each
                // item, so size is 2 and the loop reads two items.
                val size = parcel.readInt()
                tierLevels = ArrayList(size)
                var i = 0
                while (i != size) {
                    tierLevels.add(TierLevelsItem.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // helpText is read last because writeToParcel writes it after the list.
            val helpText = parcel.readString()
            return Benefits(description, tierTitle, title, tierLevels, helpText)
        }

        override fun newArray(size: Int): Array<Benefits?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(tierTitle)
        parcel.writeString(title)
        val tierLevels = this.tierLevels
        if (tierLevels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tierLevels.size)
            for (item in tierLevels) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(helpText)
    }
}
