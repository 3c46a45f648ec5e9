/*
 * Models one recommended search entry, mapped from JSON by Gson and moved between components as a
 * Parcelable whose writer and reader match by position. Equality is custom. Two entries match on
 * redirectionUrl, ignoring case, when both have one, and otherwise on searchKeyWord when both have
 * that. hashCode is a constant, so it stays consistent with this fallback matching.
 */
package ae.quavivik.smiles.core.models.search.recommendedsearch

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecommendedSearchDto(
        /**
         * field name as searchKeyWord
         */
        @SerializedName("searchKeyWord")
        @Expose
        var searchKeyWord: String? = null,
        /**
         * field name as searchIcon
         */
        @SerializedName("searchIcon")
        @Expose
        val searchIcon: String? = null,
        /**
         * field name as searchCount
         */
        @SerializedName("searchCount")
        @Expose
        val searchCount: String? = null,
        /**
         * field name as searchId
         */
        @SerializedName("searchId")
        @Expose
        val searchId: Int = 0,
        /**
         * field name as redirectionUrl
         */
        @SerializedName("redirectionUrl")
        @Expose
        var redirectionUrl: String? = null,
        /**
         * field name as id
         */
        @SerializedName("id")
        @Expose
        val id: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is five strings and one int, in constructor parameter order. createFromParcel
        // depends on this order, so reordering either side shifts values into the wrong fields.
        parcel.writeString(searchKeyWord)
        parcel.writeString(searchIcon)
        parcel.writeString(searchCount)
        parcel.writeInt(searchId)
        parcel.writeString(redirectionUrl)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // A null or a value of another type is never equal.
        val item = other as? RecommendedSearchDto ?: return false

        // When both URLs are present they alone decide. For example, "A" matches "a", while
        // different URLs return false even if the keywords agree.
        if (redirectionUrl != null && item.redirectionUrl != null)
            return redirectionUrl.equals(item.redirectionUrl!!, true)

        // This is reached only when at least one URL is null. The keywords are then compared,
        // ignoring case.
        if (searchKeyWord != null && item.searchKeyWord != null)
            return searchKeyWord.equals(item.searchKeyWord!!, true)

        // If either side lacks both a URL and a keyword, the comparison is always false, even
        // against an identical copy.
        return false
    }

    // Matching can fall back from redirectionUrl to searchKeyWord, so all items share one hash
    override fun hashCode(): Int {
        // Hash-based sets and maps put every entry in one bucket and tell entries apart through
        // equals alone.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendedSearchDto> {
        override fun createFromParcel(parcel: Parcel): RecommendedSearchDto {
            // The arguments are read in the same order writeToParcel wrote them.
            return RecommendedSearchDto(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<RecommendedSearchDto?> {
            return arrayOfNulls(size)
        }
    }

}
