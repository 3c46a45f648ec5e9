/*
 * Holds one filter value with name, key, value, parent title and two image strings mapped by Gson,
 * plus an isSelected flag, and carries all seven fields through an Android Parcel in declaration
 * order. As a plain class it supplies its own equals, hashCode and toString over the same seven
 * fields, so the flag counts toward equality.
 */
package ae.quavivik.smiles.core.models.mamba.getfiltersort

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilterValues(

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

    @field:SerializedName("image")
    @field:Expose
    var image: String? = null,

    @field:SerializedName("smallImage")
    @field:Expose
    var smallImage: String? = null,

    var isSelected: Boolean = false) : Parcelable {

    /**
     * The six strings are written in constructor order and the flag last, because createFromParcel
     * passes the values it reads to the constructor by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(filterKey)
        parcel.writeString(filterValue)
        parcel.writeString(parentTitle)
        parcel.writeString(image)
        parcel.writeString(smallImage)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterValues> {
        override fun createFromParcel(parcel: Parcel): FilterValues {
            // Any nonzero int read back becomes true, so the 1 or 0 written above round-trips
            // exactly.
            return FilterValues(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FilterValues?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares all seven fields by value, including isSelected, so the same option with a
     * different selection state is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterValues) return false

        if (name != other.name) return false
        if (filterKey != other.filterKey) return false
        if (filterValue != other.filterValue) return false
        if (parentTitle != other.parentTitle) return false
        if (image != other.image) return false
        if (smallImage != other.smallImage) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Folds each field into the result with multiplier 31, using 0 for null strings, so values
     * equal under equals hash alike. With only name set and the flag false, the result is
     * name.hashCode() times 31 to the sixth, plus 1237 for false, wrapping on overflow.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (filterKey?.hashCode() ?: 0)
        result = 31 * result + (filterValue?.hashCode() ?: 0)
        result = 31 * result + (parentTitle?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (smallImage?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterValues(name=" + name + ", filterKey=" + filterKey + ", filterValue=" + filterValue +
            ", parentTitle=" + parentTitle + ", image=" + image + ", smallImage=" + smallImage +
            ", isSelected=" + isSelected + ")"
    }
}
