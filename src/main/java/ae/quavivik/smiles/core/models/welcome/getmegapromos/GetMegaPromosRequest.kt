/*
 * Request to fetch mega promos; it adds no fields to BaseRequest.
 */
package ae.quavivik.smiles.core.models.welcome.getmegapromos

import ae.quavivik.smiles.core.models.base.BaseRequest

class GetMegaPromosRequest : BaseRequest()
