/*
 * Builds a paged restaurant list. getRestaurantPager returns a Flow of PagingData, and each page
 * load calls getRestaurants with a request for that page number. Each response is passed to the
 * two callbacks before its restaurants are emitted.
 */
package ae.quavivik.smiles.foodorder.usecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import ae.quavivik.smiles.core.models.mamba.RestaurantsRequest
import ae.quavivik.smiles.core.models.mamba.RestaurantsResponse
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.paging.getSmilesPagerFlow
import ae.quavivik.smiles.paging.getSmilesPagingConfig

import androidx.paging.PagingData

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetRestaurantListUseCase @Inject constructor(private val dataRepository: DataRepository) {

    fun getRestaurantPager(
        filters: ArrayList<Filters>,
        sortedBy: SortingList?,
        menuItemType: String,
        updateFilterSortDefaultName: (String) -> Unit,
        updateRestaurantsResponse: (RestaurantsResponse) -> Unit
    ): Flow<PagingData<RestaurantModel>> {
        // The lambdas capture filters, sortedBy and menuItemType, so every page request is built
        // from the same values and only the page number changes.
        return getSmilesPagerFlow(
            fetch = { page, _ ->
                getRestaurants(
                    RestaurantsRequest.getRestaurant(
                        menuItemType = menuItemType,
                        pageNo = page,
                        filtersData = filters,
                        sortItem = sortedBy
                    )
                )

            },
            getPageList = { response: RestaurantsResponse? ->
                updateFilterSortDefaultName(response?.defaultSortedName.orEmpty())
                response?.let { data ->
                    updateRestaurantsResponse(data)
                }
                response?.restaurants.orEmpty()
            },
            pagingConfig = getSmilesPagingConfig(5),
            isLastPage = { it?.isLastPageReached ?: false }
        )
    }

    //api call
    suspend fun getRestaurants(restaurantsRequest: RestaurantsRequest?): ResultData<RestaurantsResponse> {
        // A null request fails the assertion inside the try and is returned as Exception.
        try {
            val response =
                dataRepository.getRestaurantList(restaurantsRequest!!)
            // 0000252 in either code wins as Logout. Otherwise a null responseMessage means
            // Success and any message means Failed, the same order as the popular-restaurants use
            // case.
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
