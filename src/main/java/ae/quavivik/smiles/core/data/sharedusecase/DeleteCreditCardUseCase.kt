/*
 * Sends a credit-card delete request through DataRepository and returns the single ResultData that
 * provideResultData builds from that call.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.settings.deletecreditcard.DeleteCreditCardRequest
import ae.quavivik.smiles.core.models.settings.deletecreditcard.DeleteCreditCardResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideResultData
import javax.inject.Inject

class DeleteCreditCardUseCase @Inject constructor(private val dataRepository: DataRepository) {

    /**
     * The repository call is passed as a lambda, so provideResultData decides when it runs and how
     * its errors become results.
     */
    suspend fun deleteCreditCard(request: DeleteCreditCardRequest): ResultData<DeleteCreditCardResponse> =
        provideResultData({ dataRepository.deleteCreditCard(request) })
}
