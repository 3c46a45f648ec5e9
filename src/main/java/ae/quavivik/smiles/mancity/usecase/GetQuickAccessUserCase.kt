/*
 * Exposes the repository's quick access section request as a flow of ResultData by passing the
 * repository call as a lambda to provideFlowResultData, holding no other state.
 */
package ae.quavivik.smiles.mancity.usecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mancity.QuickAccessRequest
import ae.quavivik.smiles.core.models.mancity.QuickAccessSectionResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetQuickAccessUserCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun getQuickAccessSectionInfo(
        quickAccessRequest: QuickAccessRequest
    ): Flow<ResultData<QuickAccessSectionResponse>> {
        // The request is forwarded as given, and because the repository call sits inside the
        // lambda, provideFlowResultData decides when it runs.
        return provideFlowResultData {
            dataRepository.getQuickAccessSectionInfo(
                quickAccessRequest
            )
        }
    }

}
