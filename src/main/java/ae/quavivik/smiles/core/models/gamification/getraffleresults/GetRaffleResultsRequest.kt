/*
 * Request for raffle results; carries only what BaseRequest supplies.
 */
package ae.quavivik.smiles.core.models.gamification.getraffleresults

import ae.quavivik.smiles.core.models.base.BaseRequest

class GetRaffleResultsRequest : BaseRequest()
