/*
 * Describes one food search entry that Gson fills from JSON keys and that Android can pass between
 * components as a Parcelable. equals, hashCode and toString cover all eleven fields, including the
 * private distance and iconUrl, so two items that match on every public value but differ in
 * distance are unequal. writeToParcel and the CREATOR companion form a pair: the writer lays the
 * fields down in a fixed order and createFromParcel reads them back by position. Any field that is
 * added, removed or reordered must therefore change on both sides in the same way.
 */
package ae.quavivik.smiles.core.models.search.homesearchfood

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * sourceClick is the only var, so it can change after construction; because it takes part in
 * equals and hashCode, changing it while the item is in a HashSet or is a HashMap key leaves the
 * item filed under its old hash.
 */
class FoodItem(@SerializedName("title") val title: String? = null,
               @SerializedName("filterKey") val filterKey: String? = null,
               @SerializedName("filterValue") val filterValue: String? = null,
               @SerializedName("distance") private val distance: Int = 0,
               @SerializedName("iconUrl") private val iconUrl: String? = null,
               @SerializedName("imageUrl") val imageUrl: String? = null,
               @SerializedName("type") val type: Int = 0,
               @SerializedName("isRestaurentDetail") val isRestaurentDetail: Boolean = false,
               @SerializedName("category") val category: String? = null,
               @SerializedName("sourceClick") var sourceClick: String? = null,
               @SerializedName("id") val id: String? = null) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FoodItem) return false

        if (title != other.title) return false
        if (filterKey != other.filterKey) return false
        if (filterValue != other.filterValue) return false
        if (distance != other.distance) return false
        if (iconUrl != other.iconUrl) return false
        if (imageUrl != other.imageUrl) return false
        if (type != other.type) return false
        if (isRestaurentDetail != other.isRestaurentDetail) return false
        if (category != other.category) return false
        if (sourceClick != other.sourceClick) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same eleven fields as equals, so items that equals treats as the same always
        // get the same hash; each field folds in as 31 * result + its hash, and a null field adds
        // 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (filterKey?.hashCode() ?: 0)
        result = 31 * result + (filterValue?.hashCode() ?: 0)
        result = 31 * result + distance
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + type
        result = 31 * result + isRestaurentDetail.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (sourceClick?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FoodItem(title=$title, filterKey=$filterKey, filterValue=$filterValue, distance=$distance, iconUrl=$iconUrl, imageUrl=$imageUrl, type=$type, isRestaurentDetail=$isRestaurentDetail, category=$category, sourceClick=$sourceClick, id=$id)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(filterKey)
        parcel.writeString(filterValue)
        parcel.writeInt(distance)
        parcel.writeString(iconUrl)
        parcel.writeString(imageUrl)
        parcel.writeInt(type)
        // The flag goes into the parcel as the int 1 or 0; the reader treats any nonzero int as
        // true.
        parcel.writeInt(if (isRestaurentDetail) 1 else 0)
        parcel.writeString(category)
        parcel.writeString(sourceClick)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        // Returns 0 because no field holds a file descriptor, which is what the flag bits of
        // describeContents report.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FoodItem> {
        override fun createFromParcel(parcel: Parcel): FoodItem {
            // Reads are positional and follow writeToParcel: title, filterKey, filterValue,
            // distance, iconUrl, imageUrl, type, flag, category, sourceClick, id.
            return FoodItem(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<FoodItem?> {
            // Only allocates null slots, which the framework fills when it unparcels an array of
            // items.
            return arrayOfNulls(size)
        }
    }

}
