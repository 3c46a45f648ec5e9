/*
 * Fetches all saved addresses for the given request from the address book remote data source and
 * exposes the outcome as a flow of ResultData.
 */
package ae.quavivik.smiles.addressbook.usecases

import javax.inject.Inject

import ae.quavivik.smiles.core.data.source.remote.addressbook.AddressBookRemoteDataSource
import ae.quavivik.smiles.core.models.mamba.getalladdresses.GetAllAddressesRequest
import ae.quavivik.smiles.core.models.mamba.getalladdresses.GetAllAddressesResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow

class GetAllAddressesUseCase @Inject constructor(private val addressBookRemoteDataSource: AddressBookRemoteDataSource) {
    suspend operator fun invoke(getAllAddressesRequest: GetAllAddressesRequest): Flow<ResultData<GetAllAddressesResponse>> {
        // The remote call is handed over as a lambda rather than run here, leaving
        // provideFlowResultData to run it and wrap its outcome in ResultData.
        return provideFlowResultData({
            addressBookRemoteDataSource.getAllAddresses(getAllAddressesRequest)
        })
    }
}
