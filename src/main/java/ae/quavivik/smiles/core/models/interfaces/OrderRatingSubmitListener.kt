package ae.quavivik.smiles.core.models.interfaces

import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse

/**
 * Told when a submitted food order rating was answered.
 */
interface OrderRatingSubmitListener {
    fun onOrderRatingSubmitted(submitRatingResponse: SubmitRatingResponse?)
}
