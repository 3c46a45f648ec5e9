/*
 * Fetches the country list from the repository and returns the result directly as a ResultData,
 * without a flow. The request is marked as a first call when the cached country list is empty. It
 * also carries the cached last-modified date. Error code 0000252 gives Logout, a null
 * responseMessage gives Success, and any other message gives Failed. Any exception thrown along
 * the way becomes ResultData.Exception.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListRequest
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListResponse
import ae.quavivik.smiles.network.model.ResultData

class GetCountriesUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun getCountriesList(): ResultData<GetCountriesListResponse> {
        try {
            val request = GetCountriesListRequest()
            // First call when no countries are cached yet
            val countriesList =SharedPreferencesManager.instance.countryList?.isEmpty()
            request.isFirstCallFlag = countriesList!!

            val lastDate =SharedPreferencesManager.instance.countriesLastModifiedDate
            request.lastModifiedDate =lastDate
            val response = dataRepository.getCountries(request)
            // Only errorCode is checked here, so a responseCode of 0000252 falls through to the
            // responseMessage check.
            if(response.errorCode!=null){
                if (response.errorCode.equals("0000252")) {
                   return ResultData.Logout()

                }
            }

            when {
                response.responseMessage == null -> {
                   return ResultData.Success(response)

                }
                else -> {
                   return ResultData.Failed(message = response.responseMessage)


                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
           return ResultData.Exception(e)

        }
    }
}
