/*
 * Request body for a location update; it adds no fields beyond BaseRequest.
 */
package ae.quavivik.smiles.core.models.mamba.updatelocation

import ae.quavivik.smiles.core.models.base.BaseRequest

class UpdateLocationRequest : BaseRequest()
