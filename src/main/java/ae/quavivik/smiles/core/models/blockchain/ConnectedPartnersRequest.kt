/*
 * Request that sends only what BaseRequest carries, with no extra fields.
 */
package ae.quavivik.smiles.core.models.blockchain

import ae.quavivik.smiles.core.models.base.BaseRequest

class ConnectedPartnersRequest : BaseRequest()
