/*
 * A titled group of ShortcutSubSectionsItem entries, made Parcelable by writing the list with
 * writeTypedList and then the title.
 */
package ae.quavivik.smiles.core.models.settings.getaboutsmiles

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShortuctTab(
    @SerializedName("shortcutSubSections")
    @Expose
    val shortcutSubSections: List<ShortcutSubSectionsItem> ,

    @SerializedName("title")
    @Expose
    val title: String?

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShortuctTab> {
        /**
         * createTypedArrayList reads the size and then each item through the item's CREATOR. It
         * returns null only for a list that was written as null, and the non-null assertion turns
         * that case into an exception.
         */
        override fun createFromParcel(parcel: Parcel): ShortuctTab {
            return ShortuctTab(
                parcel.createTypedArrayList(ShortcutSubSectionsItem)!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShortuctTab?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(shortcutSubSections)
        parcel.writeString(title)
    }
}
