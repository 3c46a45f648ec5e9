/*
 * Runs a food search through the injected repository and wraps the response in a ResultData, with
 * no logout check on the error code.
 */
package ae.quavivik.smiles.kt.domain.usecases.homesearchfood

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.search.homesearchfood.GetFoodSearchRequest
import ae.quavivik.smiles.core.models.search.homesearchfood.GetFoodSearchResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class FoodSearchUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun getFoodSearch(request: GetFoodSearchRequest): ResultData<GetFoodSearchResponse> {
        try {
            val response =
                dataRepository.searchFood(
                    request
                )
            if(response.responseMessage == null) {
                // Copies the search text onto the response only on success, so consumers can tell
                // which query produced these results.
                response.keyword = request.searchValue
                return ResultData.Success(response)
            }
            else {
                return ResultData.Failed(null, response.responseMessage)
            }
        } catch (ex: Exception) {
            // Repository errors are caught here and returned as ResultData.Exception rather than
            // thrown to the caller.
            ex.printStackTrace()
            return ResultData.Exception(ex)
        }
    }

}
