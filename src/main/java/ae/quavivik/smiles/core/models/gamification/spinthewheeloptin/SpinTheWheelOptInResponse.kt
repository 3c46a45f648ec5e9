/*
 * Reply to the opt-in request, holding one private integer status that Gson fills from the JSON
 * key of the same name.
 */
package ae.quavivik.smiles.core.models.gamification.spinthewheeloptin

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpinTheWheelOptInResponse(
        @SerializedName("status")
        @Expose
        private var status: Int = 0
) : BaseResponse()
