/*
 * Request type that adds no fields of its own to BaseRequest.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseRequest

class GetDeliveryMethodsAddressesRequest : BaseRequest()
