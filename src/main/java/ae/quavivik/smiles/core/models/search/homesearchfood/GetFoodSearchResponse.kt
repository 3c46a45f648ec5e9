/*
 * Holds a food search result that Gson parses from the keys search, sectionTitle and
 * itemCategories. It also holds a keyword, which Gson skips because the field is transient and
 * which can be set afterwards because it is a var. writeToParcel writes the nested FoodSearch, the
 * title, the category list and the keyword in that order, and createFromParcel reads them back in
 * the same order. Nested parts are handed to FoodSearch.CREATOR and OfferCategory.CREATOR, and
 * each of these must consume exactly the bytes its writer produced.
 */
package ae.quavivik.smiles.core.models.search.homesearchfood

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.OfferCategory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GetFoodSearchResponse(@SerializedName("search") val foodSearch: FoodSearch?,
                            @SerializedName("sectionTitle") val sectionTitle: String?,
                            @SerializedName("itemCategories") val itemCategories: List<OfferCategory>?,
                            @Transient var keyword: String?) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetFoodSearchResponse) return false

        if (foodSearch != other.foodSearch) return false
        if (sectionTitle != other.sectionTitle) return false
        if (itemCategories != other.itemCategories) return false
        // keyword counts toward equality even though it never comes from JSON, so two responses
        // parsed from the same body stop being equal once only one of them has keyword set.
        if (keyword != other.keyword) return false

        return true
    }

    override fun hashCode(): Int {
        var result = foodSearch?.hashCode() ?: 0
        result = 31 * result + (sectionTitle?.hashCode() ?: 0)
        result = 31 * result + (itemCategories?.hashCode() ?: 0)
        result = 31 * result + (keyword?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetFoodSearchResponse(foodSearch=$foodSearch, sectionTitle=$sectionTitle, itemCategories=$itemCategories, keyword=$keyword)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        val foodSearch = this.foodSearch
        if (foodSearch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            foodSearch.writeToParcel(parcel, flags)
        }
        parcel.writeString(sectionTitle)
        val itemCategories = this.itemCategories
        if (itemCategories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemCategories.size)
            for (category in itemCategories) {
                category.writeToParcel(parcel, flags)
            }
        }
        // keyword is written here even though Gson ignores it, so it survives a parcel round-trip.
        parcel.writeString(keyword)
    }

    companion object CREATOR : Parcelable.Creator<GetFoodSearchResponse> {
        override fun createFromParcel(parcel: Parcel): GetFoodSearchResponse {
            val search = if (parcel.readInt() == 0) null else FoodSearch.CREATOR.createFromParcel(parcel)
            val sectionTitle = parcel.readString()
            var list: ArrayList<OfferCategory>? = null
            // As in FoodSearch, a 0 flag leaves the list null, and any other flag is followed by a
            // size and that many categories. For example, a response with no foodSearch, a title
            // and no category list is written as 0, the title, 0 and the keyword, and it reads
            // back with both of those values still null.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(OfferCategory.CREATOR.createFromParcel(parcel))
                }
            }
            val keyword = parcel.readString()
            return GetFoodSearchResponse(search, sectionTitle, list, keyword)
        }

        override fun newArray(size: Int): Array<GetFoodSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
