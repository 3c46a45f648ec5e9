/*
 * Request to validate the app version, adding nothing to BaseRequest.
 */
package ae.quavivik.smiles.core.models.login.validateappversion

import ae.quavivik.smiles.core.models.base.BaseRequest

class ValidateAppVersionRequest : BaseRequest()
