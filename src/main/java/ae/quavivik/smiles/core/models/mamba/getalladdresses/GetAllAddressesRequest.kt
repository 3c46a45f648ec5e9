/*
 * Request with no fields of its own, relying entirely on BaseRequest.
 */
package ae.quavivik.smiles.core.models.mamba.getalladdresses

import ae.quavivik.smiles.core.models.base.BaseRequest

class GetAllAddressesRequest : BaseRequest()
