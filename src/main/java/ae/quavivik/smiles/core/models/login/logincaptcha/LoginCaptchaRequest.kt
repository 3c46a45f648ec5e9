/*
 * Request model whose only own field, reGenerate, is serialized under that JSON key and defaults
 * to false.
 */
package ae.quavivik.smiles.core.models.login.logincaptcha

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginCaptchaRequest(
    @SerializedName("reGenerate") @Expose private val reGenerate: Boolean = false
) : BaseRequest()
