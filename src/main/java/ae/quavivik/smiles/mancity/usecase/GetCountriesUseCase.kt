/*
 * Fetches the country list through the repository as a flow of result states and keeps the stored
 * list and its last-modified date in step with responses. The request is built from stored
 * preference values, and syncCountriesWithSharedPref writes back to those same preferences, which
 * the next request reads.
 */
package ae.quavivik.smiles.mancity.usecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListRequest
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListResponse
import ae.quavivik.smiles.network.model.ResultData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetCountriesUseCase @Inject constructor(private val dataRepository: DataRepository) {


    suspend fun getCountries(): Flow<ResultData<GetCountriesListResponse>> {

        val getCountriesListRequest = GetCountriesListRequest()

        // The flag is true only when a non-empty list is already cached, so a missing or empty
        // cache gives false. Both fields are read once, when getCountries runs, not when the flow
        // is collected.
        getCountriesListRequest.isFirstCallFlag =
            SharedPreferencesManager.getInstance().countryList?.isNotEmpty() == true
        getCountriesListRequest.lastModifiedDate =
            SharedPreferencesManager.getInstance().countriesLastModifiedDate

        // The repository call runs when the flow is collected, inside the try below.
        return flow {
            try {
                emit(ResultData.Loading())
                val response = dataRepository.getCountries(getCountriesListRequest)
                // This error code does not end the flow: Logout is emitted, and Success or Failed
                // still follows, depending on responseMessage.
                if (response.errorCode != null && response.errorCode == "0000252") {
                    emit(ResultData.Logout())
                }
                if (response.responseMessage == null) {
                    emit(ResultData.Success(response))
                } else {
                    emit(
                        ResultData.Failed(
                            message = response.responseMessage
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResultData.Exception(e))
            }
        }.flowOn(Dispatchers.IO)
    }


    fun syncCountriesWithSharedPref(getCountriesListResponse: GetCountriesListResponse): ArrayList<Country>? {
        getCountriesListResponse.lastModifiedDate?.let {
            SharedPreferencesManager.getInstance().countriesLastModifiedDate = it
        }
        // A null list keeps the cache. An empty list also falls through to the cached list, so a
        // response with an empty list and a new date updates only the date.
        val updatedList = getCountriesListResponse.countryList
                ?: return SharedPreferencesManager.getInstance().countryList
        if (updatedList.isNotEmpty()) {
            SharedPreferencesManager.getInstance().countryList = getCountriesListResponse.countryList
            return updatedList
        }
        return SharedPreferencesManager.getInstance().countryList

    }
}
