/*
 * Holds one tip: an icon, a title, an optional list of actions and a description. Gson fills it
 * from JSON by the serialized names, and it travels between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order. Any field that is added or moved must change in both places.
 */
package ae.quavivik.smiles.core.models.settings.getaboutsmiles

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TipsItem(

    @Expose
    @SerializedName("icon")
    val icon: String?,

    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("actions")
    val actions: List<TipsActions>?,

    @Expose
    @SerializedName("description")
    val description: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        // Presence flag, then the size and each action
        val actions = this.actions
        // A 0 marks a null list. A 1 is followed by the size, so an empty list writes 1 then 0 and
        // comes back empty rather than null.
        if (actions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actions.size)
            for (action in actions) {
                // Actions carry no flag of their own, so every element must be non-null.
                action.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TipsItem> {
        override fun createFromParcel(parcel: Parcel): TipsItem {
            val icon = parcel.readString()
            val title = parcel.readString()
            val actions: ArrayList<TipsActions>?
            if (parcel.readInt() == 0) {
                actions = null
            } else {
                val size = parcel.readInt()
                actions = ArrayList(size)
                repeat(size) {
                    // TipsActions.CREATOR must consume exactly what its writeToParcel wrote, or
                    // description is read from the wrong position.
                    actions.add(TipsActions.CREATOR.createFromParcel(parcel))
                }
            }
            val description = parcel.readString()
            return TipsItem(icon, title, actions, description)
        }

        override fun newArray(size: Int): Array<TipsItem?> {
            return arrayOfNulls(size)
        }
    }


}
