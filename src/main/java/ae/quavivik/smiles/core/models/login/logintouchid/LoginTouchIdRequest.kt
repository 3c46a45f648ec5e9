/*
 * Request carrying a touchIdToken; @JvmField exposes it as a public Java field, and
 * setTouchIdToken replaces it, null included.
 */
package ae.quavivik.smiles.core.models.login.logintouchid

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginTouchIdRequest(
    @SerializedName("touchIdToken") @Expose @JvmField var touchIdToken: String? = null,
) : BaseRequest() {
    fun setTouchIdToken(touchIdToken: String?) {
        this.touchIdToken = touchIdToken
    }
}
