/*
 * Maps the repository's popular-restaurants response onto ResultData: Logout, Success, Failed, or
 * Exception when the call throws.
 */
package ae.quavivik.smiles.foodorder.usecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.getpopularrestaurants.GetPopularRestaurantsRequest
import ae.quavivik.smiles.core.models.mamba.getpopularrestaurants.GetPopularRestaurantsResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class GetPopularRestaurantsUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun getPopularRestaurants(getPopularRestaurantsRequest: GetPopularRestaurantsRequest?): ResultData<GetPopularRestaurantsResponse> {
        // A null request fails the non-null assertion inside this try, so it comes back as
        // Exception instead of escaping.
        try {
            val response =
                dataRepository.getPopularRestaurant(getPopularRestaurantsRequest!!)
            // This check runs first, so 0000252 in either errorCode or responseCode yields Logout
            // even when responseMessage is also set.
            return if (response.errorCode != null && response.errorCode.equals("0000252")
                || response.responseCode != null && response.responseCode.equals("0000252")
            ) {
                ResultData.Logout()
            } else if (response.responseMessage == null) {
                ResultData.Success(response!!)
            } else {
                ResultData.Failed(message = response.responseMessage)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return ResultData.Exception(e)
        }
    }
}
