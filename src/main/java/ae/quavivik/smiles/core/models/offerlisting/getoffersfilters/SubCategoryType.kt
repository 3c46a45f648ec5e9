package ae.quavivik.smiles.core.models.offerlisting.getoffersfilters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One choice of a filter or sort group; [selected] marks the ones the user picked.
 */
data class SubCategoryType(
    @Expose @SerializedName("subCategoryTypeId") var subCategoryTypeId: Int = 0,
    @Expose @SerializedName("subCategoryTypeName") var subCategoryTypeName: String? = null,
    @Expose @SerializedName("selected") var selected: Boolean = false
) {
    /** Same flag as [selected]. */
    var isSelected: Boolean
        @JvmName("isSelectedValue") get() = selected
        @JvmName("setSelectedValue") set(value) {
            selected = value
        }
}
