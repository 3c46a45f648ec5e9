/*
 * A titled group of TipsItem entries that also serves as a parent row for the expandable
 * RecyclerView library, which shows its tips as children. It is Parcelable: the title is written
 * first, then the tips list behind a 0 or 1 presence flag and a size.
 */
package ae.quavivik.smiles.core.models.settings.getaboutsmiles

import android.os.Parcel
import android.os.Parcelable

import com.bignerdranch.expandablerecyclerview.model.Parent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TipSubSectionsItem(
    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("tips")
    @Expose
    val tips: List<TipsItem>?

) : Parcelable, Parent<TipsItem> {

    /**
     * The adapter gets this same list object, cast to MutableList, not a copy, or an empty list when absent.
     */
    override fun getChildList(): MutableList<TipsItem> {
        return tips as MutableList<TipsItem>? ?: mutableListOf()
    }

    /**
     * Every group starts collapsed, so its tips appear only after the row is expanded.
     */
    override fun isInitiallyExpanded(): Boolean {
        return false
    }

    companion object CREATOR : Parcelable.Creator<TipSubSectionsItem> {
        override fun createFromParcel(parcel: Parcel): TipSubSectionsItem {
            val title = parcel.readString()
            // A presence flag precedes the size and the items of the list
            val tips: ArrayList<TipsItem>?
            if (parcel.readInt() == 0) {
                tips = null
            } else {
                // Example: two tips arrive as 1, then 2, then each tip's fields, so the loop runs
                // for i equal to 0 and 1.
                val size = parcel.readInt()
                tips = ArrayList(size)
                var i = 0
                while (i != size) {
                    tips.add(TipsItem.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return TipSubSectionsItem(title, tips)
        }

        override fun newArray(size: Int): Array<TipSubSectionsItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The local copy lets the null check smart-cast the property before its size and items are
        // written.
        val tips = this.tips
        if (tips == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tips.size)
            for (item in tips) {
                item.writeToParcel(parcel, flags)
            }
        }
    }
}
