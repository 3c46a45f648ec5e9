/*
 * Empty request body for asking the server to send a verification email.
 */
package ae.quavivik.smiles.core.models.settings.sendverificationemail

import ae.quavivik.smiles.core.models.base.BaseRequest

class SendVerificationEmailRequest : BaseRequest()
