/*
 * Response to an email verification request: beyond BaseResponse's fields it carries a
 * verification status, a verified flag defaulting to false, a message, a title, status text and an
 * icon URL, the strings all nullable.
 */
package ae.quavivik.smiles.core.models.settings.verifyuseremail

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EmailVerificationLinkResponse(
        @Expose @SerializedName("emailVerificationStatus") var emailVerificationStatus: String?=null,
        @Expose @SerializedName("isEmailVerified") var isEmailVerified: Boolean = false,
        @Expose @SerializedName("emailVerificationMessage") var emailVerificationMessage: String? =null,
        @Expose @SerializedName("title") var title: String? =null,
        @Expose @SerializedName("statusText") var statusText: String? =null,
        @Expose @SerializedName("iconUrl") var iconUrl: String? =null): BaseResponse()
