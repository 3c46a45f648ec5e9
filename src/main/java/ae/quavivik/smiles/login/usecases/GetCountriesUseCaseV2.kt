/*
 * Serves the country list from shared preferences and refreshes it from DataRepository through
 * getFromLocalElseUpdateFromNetwork. The request carries the stored lastModifiedDate and a
 * first-call flag. A fetched response writes its list and date back to the same preferences that
 * query reads.
 */
package ae.quavivik.smiles.login.usecases

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListRequest
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.getFromLocalElseUpdateFromNetwork
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetCountriesUseCaseV2 @Inject constructor(
    private val dataRepository: DataRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
) {

    suspend operator fun invoke(): Flow<ResultData<ArrayList<Country>>> {
        val getCountriesListRequest = GetCountriesListRequest().apply {
            // This is true when the stored list is missing or empty. A missing list sends
            // true.
            isFirstCallFlag = sharedPreferencesManager.countryList?.isEmpty() ?: true
            lastModifiedDate = sharedPreferencesManager.countriesLastModifiedDate
        }
        return getFromLocalElseUpdateFromNetwork(
            query = {
                sharedPreferencesManager.countryList
            },
            fetch = {
                dataRepository.getCountries(getCountriesListRequest)
            },
            saveFetchResult = { response: GetCountriesListResponse? ->
                response?.lastModifiedDate?.let {
                    // Each value is saved only when the response has it, so a response without a
                    // list or date keeps the earlier stored one.
                    sharedPreferencesManager.countriesLastModifiedDate = it
                }
                response?.countryList?.let {
                    sharedPreferencesManager.countryList = it
                }
            },
            shouldFetch = {
                it?.let {
                    // A null list makes let return null, and null != false is true, so it fetches.
                    // An empty list also fetches, since currentTimeMillis is positive. A non-empty
                    // list gives false and keeps the cached list.
                    it.size == 0 && System.currentTimeMillis() > 0
                } != false
            }
        )
    }
}
