/*
 * Request for raffle details; carries only what BaseRequest supplies.
 */
package ae.quavivik.smiles.core.models.gamification.getraffledetails

import ae.quavivik.smiles.core.models.base.BaseRequest

class GetRaffleDetailsRequest : BaseRequest()
