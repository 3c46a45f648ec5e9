/*
 * Groups badges under a title as a parent row for an expandable RecyclerView adapter, with the
 * badges as its children, and makes the group Parcelable. The parcel holds the title, then a 0/1
 * flag for whether the list is null, then the count and each badge written by Badge's own
 * writeToParcel.
 */
package ae.quavivik.smiles.core.models.gamification.getbadgelist

import android.os.Parcel
import android.os.Parcelable

import com.bignerdranch.expandablerecyclerview.model.Parent

class BadgeCategory constructor(
    var title: String? = null,
    private var badges: List<Badge>? = null
) : Parcelable, Parent<Badge> {
    fun setBadges(badges: List<Badge>?) {
        this.badges = badges
    }

    override fun getChildList() = badges

    override fun isInitiallyExpanded() = true

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            // The flag keeps null apart from empty: null writes 0, while an empty list writes 1
            // then size 0, and each reads back as it was.
            if (badges == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(badges!!.size)
                badges!!.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BadgeCategory> {
        override fun createFromParcel(parcel: Parcel): BadgeCategory {
            val title: String? = parcel.readString()
            val badges: List<Badge>? =
                if (parcel.readInt() == 0) null
                else {
                    // Reads exactly the count that was written, so the reader stops after the last
                    // badge of this category.
                    val size = parcel.readInt()
                    ArrayList<Badge>(size).apply {
                        for (i in 0 until size) {
                            add(Badge.createFromParcel(parcel))
                        }
                    }
                }

            return BadgeCategory(title, badges)
        }

        override fun newArray(size: Int): Array<BadgeCategory?> {
            return arrayOfNulls(size)
        }
    }
}
