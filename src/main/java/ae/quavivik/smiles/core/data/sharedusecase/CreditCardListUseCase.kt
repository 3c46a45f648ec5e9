/*
 * Requests the credit-card list from DataRepository in two shapes. invoke hands the repository
 * call to provideFlowResultData for callers that collect a stream. getCreditCards hands the same
 * call to provideResultData for callers that await one result. Both pass the call as a lambda, so
 * the request runs inside the helper.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsRequest
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import ae.quavivik.smiles.network.util.provideResultData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CreditCardListUseCase @Inject constructor(private val dataRepository: DataRepository) {

    /** Loading, then one Success, Failed, Logout or Exception. */
    suspend operator fun invoke(request: GetCreditCardsRequest): Flow<ResultData<GetCreditCardsResponse>> =
        provideFlowResultData({ dataRepository.getCreditCards(request) })

    /** Single-shot form of [invoke], without Loading. */
    suspend fun getCreditCards(request: GetCreditCardsRequest): ResultData<GetCreditCardsResponse> =
        provideResultData({ dataRepository.getCreditCards(request) })
}
