/*
 * Response to a location update, carrying the user info under the JSON key userInfo and made
 * parcelable through the Parcelize plugin.
 */
package ae.quavivik.smiles.core.models.mamba.updatelocation

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.base.UserInfoModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * userInfo defaults to null, so a reply without that key leaves it null.
 */
@Parcelize
data class UpdateLocationResponse(
    @SerializedName("userInfo")
    @Expose
    var userInfo: UserInfoModel? = null
) : BaseResponse()
