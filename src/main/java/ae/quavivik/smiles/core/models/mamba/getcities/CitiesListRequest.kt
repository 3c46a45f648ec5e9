/*
 * A request with no fields of its own beyond those of BaseRequest.
 */
package ae.quavivik.smiles.core.models.mamba.getcities

import ae.quavivik.smiles.core.models.base.BaseRequest

class CitiesListRequest(
) : BaseRequest()
