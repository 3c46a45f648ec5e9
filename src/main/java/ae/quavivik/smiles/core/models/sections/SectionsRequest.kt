package ae.quavivik.smiles.core.models.sections

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request Model for get sections service
 */
class SectionsRequest(
    /**
     * field name as categoryId
     */
    @Expose
    @SerializedName("categoryId")
    var categoryId: Int? = null,
    /**
     * field name as subCategoryId
     */
    @Expose
    @SerializedName("subCategoryId")
    var subCategoryType: Int? = null,
    /**
     * field name as type
     */
    @Expose
    @SerializedName("type")
    var sectionType: String? = null,
    /**
     * field name as explorerPackageType
     */
    @Expose
    @SerializedName("explorerPackageType")
    var explorerPackageType: String? = null,
    /**
     * field name as freeTicketAvailed
     */
    @Expose
    @SerializedName("freeTicketAvailed")
    var explorerVoucherAvailed: Boolean? = null,
    /**
     * field name as platinumLimitReached
     */
    @Expose
    @SerializedName("platinumLimitReached")
    var isLimitReached: Boolean? = null,
    /**
     * field name as themeId
     */
    @Expose
    @SerializedName("themeId")
    var themeId: Int? = null
) : BaseRequest()
