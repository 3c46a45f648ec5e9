/*
 * Request body that submits an email verification token under "emailVerificationToken"; callers
 * must pass it explicitly, though null is allowed.
 */
package ae.quavivik.smiles.core.models.settings.verifyuseremail

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EmailVerificationLinkRequest(@Expose @SerializedName("emailVerificationToken") var emailVerificationToken: String?
):BaseRequest()
