package ae.quavivik.smiles.core.models.sections

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One section of a category screen as the sections service describes it: sectionIdentifier
 * names the kind of block to show (e.g. "QUICK_ACCESS", "TICKETS"), the rest styles its header
 * and the analytics event logged for it.
 */
@Parcelize
data class SectionDetails(
    @Expose @SerializedName("sectionId") val sectionId: Int? = null,
    @Expose @SerializedName("sectionIdentifier") val sectionIdentifier: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subTitle") val subTitle: String? = null,
    @Expose @SerializedName("iconUrl") val iconUrl: String? = null,
    @Expose @SerializedName("searchTag") val searchTag: String? = null,
    @Expose @SerializedName("backgroundColor") val backgroundColor: String? = null,
    @Expose @SerializedName("backgroundImage") val backgroundImage: String? = null,
    @Expose @SerializedName("eventName") val eventName: String? = null,
    @Expose @SerializedName("categoryId") val categoryId: Int = 0,
    @Expose @SerializedName("subCategoryId") val subCategoryId: Int = 0,
    @Expose @SerializedName("themeId") val themeId: Int? = null,
    @Expose @SerializedName("pickupRibbonText") val pickupRibbonText: String? = null,
    @Expose @SerializedName("isFilterAllowed") val isFilterAllowed: Int? = null,
    @Expose @SerializedName("isSortAllowed") val isSortAllowed: Int? = null
) : Parcelable
