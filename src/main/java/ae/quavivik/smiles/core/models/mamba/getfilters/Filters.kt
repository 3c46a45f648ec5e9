/*
 * Holds one selectable filter option that Gson maps from the JSON keys name, filterKey,
 * filterValue and parentTitle, plus a selection flag. All five fields go through an Android Parcel
 * in one fixed order, which writeToParcel and createFromParcel must share. FiltersList and
 * FilterTypes nest these records inside their own parcels by calling writeToParcel and
 * CREATOR.createFromParcel directly.
 */
package ae.quavivik.smiles.core.models.mamba.getfilters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Filters(
    @field:SerializedName("name")
    @field:Expose
    var name: String? = null,
    @field:SerializedName("filterKey")
    @field:Expose
    var filterKey: String? = null,
    @field:SerializedName("filterValue")
    @field:Expose
    var filterValue: String? = null,
    @field:SerializedName("parentTitle")
    @field:Expose
    var parentTitle: String? = null,

    var isSelected: Boolean = false) : Parcelable {

    /**
     * Builds an option already marked selected, with parentTitle left null. Because isSelected is
     * a data-class property, the result is not equal to an otherwise identical record whose flag
     * is false.
     */
    constructor(name: String?, filterKey: String?, filterValue: String?) : this() {
        this.name = name
        this.filterKey = filterKey
        this.filterValue = filterValue
        this.isSelected= true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(filterKey)
        parcel.writeString(filterValue)
        parcel.writeString(parentTitle)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Filters> {
        override fun createFromParcel(parcel: Parcel): Filters {
            return Filters(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Filters?> {
            return arrayOfNulls(size)
        }
    }
}
