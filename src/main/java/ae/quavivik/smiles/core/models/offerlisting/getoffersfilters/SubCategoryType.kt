package ae.quavivik.smiles.core.models.offerlisting.getoffersfilters

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One choice of a filter or sort group; [selected] marks the ones the user picked.
 */
@Parcelize
data class SubCategoryType(
    @Expose @SerializedName("subCategoryTypeId") var subCategoryTypeId: Int = 0,
    @Expose @SerializedName("subCategoryTypeName") var subCategoryTypeName: String? = null,
    @Expose @SerializedName("selected") var selected: Boolean = false
) : Parcelable {
    /** Same flag as [selected]. */
    var isSelected: Boolean
        @JvmName("isSelectedValue") get() = selected
        @JvmName("setSelectedValue") set(value) {
            selected = value
        }
}
