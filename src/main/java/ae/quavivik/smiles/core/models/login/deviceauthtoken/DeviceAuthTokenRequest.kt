/*
 * Request model for the device auth token call; it adds no fields to BaseRequest.
 */
package ae.quavivik.smiles.core.models.login.deviceauthtoken

import ae.quavivik.smiles.core.models.base.BaseRequest

class DeviceAuthTokenRequest : BaseRequest()
