/*
 * Gson-mapped holder for the guest session's authToken, which may be null.
 */
package ae.quavivik.smiles.core.models.login.guest

import com.google.gson.annotations.SerializedName

class GetSessionDetails {
    @SerializedName("authToken")
    val authToken: String? = null
}
