/*
 * Declares the address-book calls a remote source must provide: listing saved addresses, removing
 * one, and a place search. Each takes request data and suspends until the response arrives.
 */
package ae.quavivik.smiles.core.data.source.remote.addressbook

import ae.quavivik.smiles.core.models.mamba.getalladdresses.GetAllAddressesRequest
import ae.quavivik.smiles.core.models.mamba.getalladdresses.GetAllAddressesResponse
import ae.quavivik.smiles.core.models.mamba.removeaddress.RemoveAddressRequest
import ae.quavivik.smiles.core.models.mamba.removeaddress.RemoveAddressResponse
import ae.quavivik.smiles.core.models.osm.OSMSearchModel

interface AddressBookRemoteDataSource {
	suspend fun getAllAddresses(getAllAddressesRequest: GetAllAddressesRequest): GetAllAddressesResponse
	/**
	 * The search takes free text plus a list of country codes and may return null instead of a
	 * list.
	 */
	suspend fun getOsmCompleteAddress(query: String, countryCodes: List<String>): List<OSMSearchModel>?
	suspend fun deleteAddress(removeAddressRequest: RemoveAddressRequest): RemoveAddressResponse
}
