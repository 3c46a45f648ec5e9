/*
 * Builds a mega-promos request from the stored msisdn and app language and returns the remote call
 * wrapped by provideFlowResultData as a Flow of ResultData.
 */
package ae.quavivik.smiles.login.usecases

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.source.remote.login.LoginRemoteDataSource
import ae.quavivik.smiles.core.models.welcome.getmegapromos.GetMegaPromosRequest
import ae.quavivik.smiles.core.models.welcome.getmegapromos.GetMegaPromosResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class LoadMegaPromoUseCase @Inject constructor(
    private val remoteDataSource: LoginRemoteDataSource,
    private val sharedPreferencesManager: SharedPreferencesManager
) {
    suspend fun invoke(): Flow<ResultData<GetMegaPromosResponse>> {
        val getMegaPromosRequest = GetMegaPromosRequest()
        // The msisdn and language are copied into the request when invoke runs, so the flow uses
        // the values stored at that moment and not at collection time.
        getMegaPromosRequest.msisdn = sharedPreferencesManager.msisdn
        getMegaPromosRequest.lang = sharedPreferencesManager.appLanguage
        return provideFlowResultData {
            remoteDataSource.getMegaPromos(getMegaPromosRequest)
        }
    }
}
