/*
 * Badge-list request that adds nothing to the fields of BaseRequest.
 */
package ae.quavivik.smiles.core.models.gamification.getbadgelist

import ae.quavivik.smiles.core.models.base.BaseRequest

class GetBadgeListRequest : BaseRequest()
