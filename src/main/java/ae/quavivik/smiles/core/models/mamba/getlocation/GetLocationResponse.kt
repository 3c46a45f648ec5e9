/*
 * Response that carries an optional UserInfoModel read from the JSON key userInfo, kept private to
 * this class.
 */
package ae.quavivik.smiles.core.models.mamba.getlocation

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.base.UserInfoModel

import com.google.gson.annotations.SerializedName

class GetLocationResponse(
    @SerializedName("userInfo")
    private val userInfo: UserInfoModel? = null) : BaseResponse()
