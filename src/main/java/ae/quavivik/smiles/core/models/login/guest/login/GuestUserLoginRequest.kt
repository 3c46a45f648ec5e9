/*
 * Guest login request with no fields beyond those of BaseRequest.
 */
package ae.quavivik.smiles.core.models.login.guest.login

import ae.quavivik.smiles.core.models.base.BaseRequest

class GuestUserLoginRequest : BaseRequest()
