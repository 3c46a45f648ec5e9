package ae.quavivik.smiles.core.models.offerlisting.getoffersfilters

import android.os.Parcelable
import com.bignerdranch.expandablerecyclerview.model.Parent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A filter or sort group of the offers listing with its choices.
 */
@Parcelize
data class SubCategory(
    @Expose @SerializedName("subCategoryId") var subCategoryId: Int = 0,
    @Expose @SerializedName("subCategoryName") var subCategoryName: String? = null,
    @Expose @SerializedName("subCategoryValue") var subCategoryValue: String? = null,
    @Expose @SerializedName("subCategoryTypes") var subCategoryTypes: List<SubCategoryType>? = null
) : Parent<SubCategoryType>, Parcelable {
    // The filter sheet shows each group's choices as its children, always open.
    override fun getChildList(): List<SubCategoryType> = subCategoryTypes ?: emptyList()

    override fun isInitiallyExpanded() = true
}
