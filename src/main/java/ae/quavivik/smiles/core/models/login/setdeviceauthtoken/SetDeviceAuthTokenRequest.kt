package ae.quavivik.smiles.core.models.login.setdeviceauthtoken

import ae.quavivik.smiles.core.models.base.BaseRequest

/**
 * Request for setting the device auth token
 */
class SetDeviceAuthTokenRequest : BaseRequest()
