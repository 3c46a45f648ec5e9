/*
 * Implements the address-book calls by forwarding each one to a network client. Listing and
 * removal go to ApiService, and the place search goes to ApiServiceOSM. No result is changed or
 * cached, and any exception a client throws reaches the caller.
 */
package ae.quavivik.smiles.core.data.source.remote.addressbook

import ae.quavivik.smiles.core.models.mamba.getalladdresses.GetAllAddressesRequest
import ae.quavivik.smiles.core.models.mamba.getalladdresses.GetAllAddressesResponse
import ae.quavivik.smiles.core.models.mamba.removeaddress.RemoveAddressRequest
import ae.quavivik.smiles.core.models.mamba.removeaddress.RemoveAddressResponse
import ae.quavivik.smiles.core.models.osm.OSMSearchModel
import ae.quavivik.smiles.network.retrofit.ApiService
import ae.quavivik.smiles.network.retrofit.ApiServiceOSM

class AddressBookRemoteDataSourceImpl(
	private val apiService: ApiService,
	private val apiServiceOSM: ApiServiceOSM
) : AddressBookRemoteDataSource {
	override suspend fun getAllAddresses(getAllAddressesRequest: GetAllAddressesRequest): GetAllAddressesResponse {
		return apiService.getAllAddressesNew(getAllAddressesRequest)
	}

	override suspend fun getOsmCompleteAddress(query: String, countryCodes: List<String>): List<OSMSearchModel>? {
		// Only query and countryCodes come from the caller. addressDetails, format and a limit of
		// 5 are fixed here, so changing them means editing this call.
		return apiServiceOSM.getAutoCompleteStreetMapNew(query = query,  addressDetails = 1,format="json",countryCode=countryCodes,limit = 5)
	}

	override suspend fun deleteAddress(removeAddressRequest: RemoveAddressRequest): RemoveAddressResponse {
		return apiService.removeAddressNew(removeAddressRequest)
	}

}
