/*
 * Describes one titled, typed group of FilterTypes as Gson maps it, and writes it to an Android
 * Parcel with each nested FilterTypes serialized inline. createFromParcel reads in the same order
 * it is written: title, type, then a presence flag, the size and the items. Unlike FiltersList, no
 * field follows the list.
 */
package ae.quavivik.smiles.core.models.mamba.getfiltersort

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilterSortList(

    @field:SerializedName("title")
    @field:Expose
    var title: String? = null,

    @field:SerializedName("type")
    @field:Expose
    var type: String? = null,

    @field:SerializedName("filterTypes")
    @field:Expose
    var filterTypes: MutableList<FilterTypes>? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type)
        // presence flag, then size and items
        val filterTypes = this.filterTypes
        // Null and empty are kept apart: null writes only 0, while an empty list writes 1 and 0
        // and is read back as an empty ArrayList.
        if (filterTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filterTypes.size)
            for (item in filterTypes) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterSortList> {
        override fun createFromParcel(parcel: Parcel): FilterSortList {
            val title = parcel.readString()
            val type = parcel.readString()
            val filterTypes = if (parcel.readInt() == 0) {
                null
            } else {
                // The size read from the stream also sets the ArrayList capacity. On each pass
                // FilterTypes reads its own fields, so the parcel position advances one item at a
                // time.
                val size = parcel.readInt()
                val list = ArrayList<FilterTypes>(size)
                repeat(size) {
                    list.add(FilterTypes.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return FilterSortList(title, type, filterTypes)
        }

        override fun newArray(size: Int): Array<FilterSortList?> {
            return arrayOfNulls(size)
        }
    }

}
