/*
 * Response to a language update; Gson fills status from the "status" key, which stays 0 when
 * absent.
 */
package ae.quavivik.smiles.core.models.settings.updatelanguage

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateLanguageResponse(@Expose @SerializedName("status") var status: Int = 0 ): BaseResponse()
