/*
 * Saves or updates an address through the data repository's V2 call and returns a flow of
 * ResultData wrapping the response.
 */
package ae.quavivik.smiles.addressbook.usecases

import javax.inject.Inject

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.saveupdateaddress.SaveUpdateAddressRequest
import ae.quavivik.smiles.core.models.mamba.saveupdateaddress.SaveUpdateAddressResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow

class SaveUpdateAddressV2UseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend operator fun invoke(
        request: SaveUpdateAddressRequest
    ): Flow<ResultData<SaveUpdateAddressResponse>> {
        // Unlike the other address use cases here, this one goes through DataRepository rather
        // than a remote data source. The request passes through unchanged inside the lambda that
        // provideFlowResultData runs.
        return provideFlowResultData(
            {
                dataRepository.saveUpdateAddressV2(request)
            }
        )
    }
}
