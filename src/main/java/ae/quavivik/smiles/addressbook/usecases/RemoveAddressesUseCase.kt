/*
 * Deletes an address through the address book remote data source and returns the outcome as a flow
 * of ResultData.
 */
package ae.quavivik.smiles.addressbook.usecases

import javax.inject.Inject

import ae.quavivik.smiles.core.data.source.remote.addressbook.AddressBookRemoteDataSource
import ae.quavivik.smiles.core.models.mamba.removeaddress.RemoveAddressRequest
import ae.quavivik.smiles.core.models.mamba.removeaddress.RemoveAddressResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow

class RemoveAddressesUseCase @Inject constructor(private val addressBookRemoteDataSource: AddressBookRemoteDataSource) {
    suspend operator fun invoke(removeAddressRequest: RemoveAddressRequest): Flow<ResultData<RemoveAddressResponse>> {
        // The delete call is passed as a lambda to provideFlowResultData, which runs it and wraps
        // its result. The request object is forwarded unchanged.
        return provideFlowResultData({
             addressBookRemoteDataSource.deleteAddress(removeAddressRequest)
        })
    }
}
