/*
 * Runs an autocomplete search for a query limited to the given country codes and reports the
 * result as a single ResultData in a flow.
 */
package ae.quavivik.smiles.addressbook.usecases

import javax.inject.Inject

import ae.quavivik.smiles.core.data.source.remote.addressbook.AddressBookRemoteDataSource
import ae.quavivik.smiles.core.models.osm.OSMSearchModel
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OsmAutoCompleteUseCase @Inject constructor(private val addressBookRemoteDataSource: AddressBookRemoteDataSource) {
     suspend operator fun invoke(
        query: String,
         countryCodes: List<String>
     ): Flow<ResultData<List<OSMSearchModel>?>> {
        return flow {
            // Any exception from the remote call is caught and treated like a null result, so
            // collectors see Failed instead of an error in the flow.
            val data = try {
                    addressBookRemoteDataSource.getOsmCompleteAddress(
                        query,
                        countryCodes
                    )
            } catch (ex: Exception) {
                null
            }
            // A non-null result, even an empty list, emits Success. A null result emits Failed,
            // which carries no detail.
            data?.let {
                emit(ResultData.Success(data))
            } ?: kotlin.run {
                emit(ResultData.Failed())
            }
        }
    }
}
