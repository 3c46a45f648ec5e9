/*
 * A request with no fields of its own; its whole body comes from BaseRequest.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseRequest

class DevicesCategoriesRequest : BaseRequest()
