/*
 * Request body for an offers listing, combining filters for theme, category, subcategory,
 * location, city, area ids, category type lists, sorting and offer type. Coordinates travel as
 * strings, and searchByLocation is a separate flag that defaults to false. pageNo is the only var,
 * so a caller can update it on the same request to page through results. Gson leaves out null
 * fields by default, so filters left at null are not sent.
 */
package ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 /**
  * Several property names differ from their JSON keys, for example latitude goes out as
  * locationLatitude and subCategoryType as subCategoryTypeIdsList.
  */
 class OffersCategoryListRequest(
    @field:Expose
    @field:SerializedName("themeId")
    private val themeId: String? = null,

    @field:Expose
    @field:SerializedName("categoryId")
    private val categoryId: String? = null,

    @field:Expose
    @field:SerializedName("locationLatitude")
    private val latitude: String? = null,

    @field:Expose
    @field:SerializedName("locationLongitude")
    private val longitude: String? = null,

    @field:Expose
    @field:SerializedName("pageNo")
    var pageNo: String? = null,

    @field:Expose
    @field:SerializedName("searchByLocation")
    private val searchByLocation: Boolean = false,

    @field:Expose
    @field:SerializedName("searchByCityId")
    private val searchByCityId: String? = null,

    @field:Expose
    @field:SerializedName("subCategoryId")
    private val subCategoryId: String? = null,

    @Expose
    @SerializedName("sortingType")
    val sortingType: String? = null,

    @Expose
    @SerializedName("subCategoryTypeIdsList")
    private val subCategoryType: List<String>? = null,

    @Expose
    @SerializedName("searchByAreaIdList")
    private val searchByAreaIdList: List<Int>? = null,

    @Expose
    @SerializedName("categoryTypeIdsList")
    private val categoryTypeIdsList: List<String>? = null,

    @Expose
    @SerializedName("offerType")
    private val offerType: String? = null

) : BaseRequest()
