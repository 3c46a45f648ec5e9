/*
 * Loads item categories through the repository as a cold Flow of ResultData, with the upstream
 * work moved to the IO dispatcher. Collectors see Loading, then a Logout, Success, Failed or
 * Exception outcome, so the UI can show progress before the answer arrives.
 */
package ae.quavivik.smiles.home.usecases

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.itemcategories.ItemCategoriesRequest
import ae.quavivik.smiles.core.models.itemcategories.ItemCategoriesResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetItemCategoriesUseCase @Inject constructor(private val dataRepository: DataRepository) {
    /**
     * Each collection of the returned flow makes a fresh repository request. Calling this function
     * alone sends nothing.
     */
    suspend fun getItemCategories(itemCategoriesRequest: ItemCategoriesRequest): Flow<ResultData<ItemCategoriesResponse>> {
        return flow {
            try {
                emit(ResultData.Loading())
                val response = dataRepository.getItemCategories(itemCategoriesRequest)
                // Only one of Logout, Success or Failed is emitted.
                if (response?.errorCode == "0000252") {
                    emit(ResultData.Logout())
                } else if (response?.responseCode == "0000252") {
                    emit(ResultData.Logout())
                } else {
                    emit(
                        if (response?.responseMessage == null) {
                            ResultData.Success(response)
                        } else {
                            ResultData.Failed(
                                message = response.responseMessage
                            )
                        }
                    )
                }

            } catch (ex: Exception) {
                // Exceptions are printed and re-emitted as data, wrapped in ResultData.Exception,
                // rather than propagated to the collector.
                ex.printStackTrace()
                emit(ResultData.Exception(ex))
            }
        }.flowOn(Dispatchers.IO)
    }
}
