/*
 * Request type that adds nothing to BaseRequest beyond its own type.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseRequest

class SmartPayConfirmationRequest : BaseRequest() {
}
