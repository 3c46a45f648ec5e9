/*
 * One shortcut entry with image, action link, description, action title and title strings. Gson
 * reads it from JSON, and it is made Parcelable by writing the five strings in a fixed order.
 */
package ae.quavivik.smiles.core.models.settings.getaboutsmiles

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShortcutSubSectionsItem(
    @SerializedName("imageUrl")
    @Expose
    val imageUrl: String? = null,

    @SerializedName("actionUrl")
    @Expose
    val actionUrl: String? = null,

    @SerializedName("description")
    @Expose
    val description: String? = null,

    @SerializedName("actiontitle")
    @Expose
    val actiontitle: String? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShortcutSubSectionsItem> {
        /**
         * The five strings are read by position, so the order must match writeToParcel; because
         * every field is a string, a mismatch swaps values without any error.
         */
        override fun createFromParcel(parcel: Parcel): ShortcutSubSectionsItem {
            return ShortcutSubSectionsItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShortcutSubSectionsItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings are allowed here: writeString records them, so readString returns null for the
     * same slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(actionUrl)
        parcel.writeString(description)
        parcel.writeString(actiontitle)
        parcel.writeString(title)
    }
}
