/*
 * Implements the empty SetLocationRemoteDataSource contract. It holds a Context, an ApiService and
 * an ApiServiceOSM that no code here calls.
 */
package ae.quavivik.smiles.core.data.source.remote.addressbook

import ae.quavivik.smiles.network.retrofit.ApiService
import ae.quavivik.smiles.network.retrofit.ApiServiceOSM
import android.content.Context

class SetLocationRemoteDataSourceImpl(
	private val context: Context,
	private val apiService: ApiService,
	private val apiServiceOSM: ApiServiceOSM
) : SetLocationRemoteDataSource {
}
