/*
 * Models one filter type inside a FilterSortList: a name, a type string, an optional
 * multiple-selection flag and its list of Filters options, all mapped by Gson. writeToParcel and
 * createFromParcel share a fixed layout in which the nullable Boolean and the nullable list each
 * carry a leading presence flag. Each option is written and read through the Filters parcel
 * methods.
 */
package ae.quavivik.smiles.core.models.mamba.getfiltersort

import ae.quavivik.smiles.core.models.mamba.getfilters.Filters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilterTypes(

    @field:SerializedName("name")
    @field:Expose
    var name: String? = null,

    @field:SerializedName("isMultipleSelection")
    @field:Expose
    var isMultipleSelection: Boolean ? = null,

    @field:SerializedName("type")
    @field:Expose
    var type: String? = null,

    @field:SerializedName("filterValues")
    @field:Expose
    var filterValues: MutableList<Filters>? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The nullable Boolean takes one or two ints: null writes 0, true writes 1 then 1, and
        // false writes 1 then 0. This keeps false and null distinct after a round trip.
        isMultipleSelection?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(type)
        // presence flag, then size and items
        val filterValues = this.filterValues
        if (filterValues == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filterValues.size)
            for (item in filterValues) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterTypes> {
        override fun createFromParcel(parcel: Parcel): FilterTypes {
            val name = parcel.readString()
            // Reads the presence int first, and reads the value int only when the presence int is
            // nonzero, matching the one-or-two-int layout written above.
            val isMultipleSelection = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            val type = parcel.readString()
            // The list uses the same scheme as the other parcels: 0 means null, otherwise a size
            // follows and that many Filters records are read in sequence.
            val filterValues = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Filters>(size)
                repeat(size) {
                    list.add(Filters.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return FilterTypes(name, isMultipleSelection, type, filterValues)
        }

        override fun newArray(size: Int): Array<FilterTypes?> {
            return arrayOfNulls(size)
        }
    }

}
