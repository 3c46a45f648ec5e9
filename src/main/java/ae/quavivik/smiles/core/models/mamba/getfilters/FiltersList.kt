/*
 * Groups a titled set of Filters options under one filterKey, as Gson maps it, together with a
 * count of selected entries. It writes the group to an Android Parcel with the nested options
 * inline. createFromParcel must read the title, key, list and count in exactly the order
 * writeToParcel writes them, or every later field is misread.
 */
package ae.quavivik.smiles.core.models.mamba.getfilters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FiltersList(

    @field:SerializedName("title")
    @field:Expose
    var title: String? = null,

    @field:SerializedName("filterKey")
    @field:Expose
    val filterKey: String? = null,

    @field:SerializedName("filters")
    @field:Expose
    var filters: MutableList<Filters>? = null,
    var selectedCount:Int = 0) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(filterKey)
        // presence flag, then size and items
        val filters = this.filters
        // A null list is written as a single 0, so it comes back as null rather than empty. An
        // empty list writes 1 then 0 and comes back as an empty ArrayList. For two options the
        // stream holds 1, 2, then two Filters records.
        if (filters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filters.size)
            for (item in filters) {
                item.writeToParcel(parcel, flags)
            }
        }
        // The count is written after the nested items, so the reader has to consume every Filters
        // record before it reaches this int.
        parcel.writeInt(selectedCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FiltersList> {
        override fun createFromParcel(parcel: Parcel): FiltersList {
            val title = parcel.readString()
            val filterKey = parcel.readString()
            val filters = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Filters>(size)
                repeat(size) {
                    list.add(Filters.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val selectedCount = parcel.readInt()
            return FiltersList(title, filterKey, filters, selectedCount)
        }

        override fun newArray(size: Int): Array<FiltersList?> {
            return arrayOfNulls(size)
        }
    }
}
