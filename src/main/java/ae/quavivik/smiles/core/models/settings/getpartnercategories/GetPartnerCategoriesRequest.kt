/*
 * Request for partner categories that carries only what BaseRequest defines.
 */
package ae.quavivik.smiles.core.models.settings.getpartnercategories

import ae.quavivik.smiles.core.models.base.BaseRequest

class GetPartnerCategoriesRequest : BaseRequest()
