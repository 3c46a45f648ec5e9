/*
 * Wraps the list of food search entries found under the JSON key "All" and makes it Parcelable.
 * The list is written inline through each FoodItem's own writeToParcel, behind a presence flag.
 * createFromParcel reverses this with FoodItem.CREATOR, so both directions depend on FoodItem
 * keeping its field order.
 */
package ae.quavivik.smiles.core.models.search.homesearchfood

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class FoodSearch(@SerializedName("All") val all: List<FoodItem>? = null) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FoodSearch) return false

        if (all != other.all) return false

        return true
    }

    override fun hashCode(): Int {
        return all?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FoodSearch(all=$all)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size and the items themselves
        val all = this.all
        if (all == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(all.size)
            for (item in all) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FoodSearch> {
        override fun createFromParcel(parcel: Parcel): FoodSearch {
            val list: ArrayList<FoodItem>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(FoodItem.CREATOR.createFromParcel(parcel))
                }
            }
            return FoodSearch(list)
        }

        override fun newArray(size: Int): Array<FoodSearch?> {
            return arrayOfNulls(size)
        }
    }
}
