/*
 * Holds a sort name with a selected flag and can be parceled, with the flag stored as 1 or 0.
 */
package ae.quavivik.smiles.core.models.devices

import android.os.Parcel
import android.os.Parcelable

class SortModel(
    private val mSortName: String? = null,
    private val isSlected: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt() != 0) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two SortModels are equal when their names match, whatever their selected flags, so
     * SortModel("Price", true) equals SortModel("Price", false). hashCode uses the same name, and
     * a null name hashes to 0, which keeps hash-based sets and maps consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is SortModel){
            return this.mSortName == other.mSortName
        }else{
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return mSortName?.hashCode() ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mSortName)
        parcel.writeInt(if(isSlected) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<SortModel> {
        override fun createFromParcel(parcel: Parcel): SortModel {
            return SortModel(parcel)
        }

        override fun newArray(size: Int): Array<SortModel?> {
            return arrayOfNulls(size)
        }
    }
}
