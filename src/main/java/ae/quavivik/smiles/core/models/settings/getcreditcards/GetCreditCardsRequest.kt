/*
 * A request that adds nothing of its own and takes all its state from BaseRequest.
 */
package ae.quavivik.smiles.core.models.settings.getcreditcards

import ae.quavivik.smiles.core.models.base.BaseRequest

class GetCreditCardsRequest : BaseRequest() {

}
