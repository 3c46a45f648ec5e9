/*
 * Declares a request that adds no fields and carries only what BaseRequest holds.
 */
package ae.quavivik.smiles.core.models.blockchain

import ae.quavivik.smiles.core.models.base.BaseRequest

class MembershipDataRequest(
) : BaseRequest()
