/*
 * Response body with a single integer status field filled by Gson, which defaults to 0.
 */
package ae.quavivik.smiles.core.models.settings.deletecreditcard

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeleteCreditCardResponse(

    @SerializedName("status")
    @Expose
    var status: Int = 0

) : BaseResponse()
