package ae.quavivik.smiles.core.models.home.fetchbirthdaygift

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Texts of the birthday gift popup.
 */
class BirthdayGiftResponse(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subTitle") val subTitle: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("viewButtonTxt") val viewButtonTxt: String? = null,
    @Expose @SerializedName("cancelButtonTxt") val cancelButtonTxt: String? = null,
    @Expose @SerializedName("isBirthdayWeek") val isBirthdayWeek: Boolean = false,
    @Expose @SerializedName("displayBirthdayPopup") val displayBirthdayPopup: Boolean = false,
    @Expose @SerializedName("birthdayIconTxt") val birthdayIconTxt: String? = null
) : BaseResponse()
