/*
 * Holds a title and a list of recommended search entries, read from JSON through Gson field names
 * and passed between Android components as a Parcelable. writeToParcel writes the title, the list
 * and every entry in a fixed order. CREATOR.createFromParcel reads the same values back in that
 * same order. Each entry's own fields are handed off to RecommendedSearchDto, so any change to the
 * layout must be made on both sides together.
 */
package ae.quavivik.smiles.core.models.search.recommendedsearch

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response Model for RecommendedSearch service
 **/
data class GetRecommendedSearchResponse(
        /**
         * field name as searchTitle
         */
        @SerializedName("searchTitle")
        @Expose
        val searchTitle: String? = null,
        /**
         * field name as recommendedSearchDto
         */
        @SerializedName("recommendedSearchDto")
        @Expose
        val recommendedSearchDto: List<RecommendedSearchDto?>? = null
) : BaseResponse() {

    // The list and each of its elements are preceded by a presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchTitle)
        val list = recommendedSearchDto
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many to read. For
            // example, a list of [dto, null] writes 1, 2, 1, the entry's fields, then 0.
            parcel.writeInt(list.size)
            for (dto in list) {
                if (dto == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    dto.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GetRecommendedSearchResponse> {
        override fun createFromParcel(parcel: Parcel): GetRecommendedSearchResponse {
            val searchTitle = parcel.readString()
            var list: ArrayList<RecommendedSearchDto?>? = null
            // A flag of 0 gives back a null list. An empty list is still told apart, because it
            // arrives as flag 1 with size 0.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // The element flag chooses between null and RecommendedSearchDto's CREATOR.
                    // The CREATOR reads exactly the six values that dto.writeToParcel wrote.
                    list.add(if (parcel.readInt() == 0) null else RecommendedSearchDto.createFromParcel(parcel))
                }
            }
            return GetRecommendedSearchResponse(searchTitle, list)
        }

        override fun newArray(size: Int): Array<GetRecommendedSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
