/*
 * Profile-status request that adds no fields of its own to BaseRequest.
 */
package ae.quavivik.smiles.core.models.login.getprofilestatus

import ae.quavivik.smiles.core.models.base.BaseRequest

class GetProfileStatusRequest : BaseRequest()
