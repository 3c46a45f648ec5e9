/*
 * Holds the screen state for verifying an email by link. It carries loading and error flags that
 * override those declared by BaseUIState, the verified and sent flags, and the two raw responses,
 * which stay null until set.
 */
package ae.quavivik.smiles.home.emailverification

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.core.models.settings.sendverificationemail.SendVerificationEmailResponse
import ae.quavivik.smiles.core.models.settings.verifyuseremail.EmailVerificationLinkResponse

/**
 * All properties are var, so they can be changed in place as well as through the data-class copy.
 */
data class EmailLinkVerificationUIState(
    override var isLoading: Boolean = false,
    override var hasError: Boolean = false,
    var isEmailVerified: Boolean = false,
    var isVerificationEmailSent: Boolean = false,
    var sendVerificationEmailResponse: SendVerificationEmailResponse? = null,
    var emailVerificationLinkResponse: EmailVerificationLinkResponse? = null
): BaseUIState()
