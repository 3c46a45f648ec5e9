/*
 * Request body that sends the chosen language under the JSON key "language", alongside whatever
 * BaseRequest adds.
 */
package ae.quavivik.smiles.core.models.settings.updatelanguage

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateLanguageRequest(@Expose @SerializedName("language") var language: String? = null ): BaseRequest()
