/*
 * Builds a promo-code list request from the stored msisdn and app language, then passes the
 * repository call to provideFlowResultData, which returns the Flow of results. The request is
 * filled in when invoke runs, before any collection. So the values used are those held in
 * SharedPreferencesManager at call time.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.source.remote.login.LoginRemoteDataSource
import ae.quavivik.smiles.core.models.payment.getallpromocodelist.GetAllPromoCodesListRequest
import ae.quavivik.smiles.core.models.payment.getallpromocodelist.GetAllPromoCodesListResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow

class GetPromoCodeListUseCaseV2 @Inject constructor(
        private val dataRepository: DataRepository,
        private val remoteDataSource: LoginRemoteDataSource,
        private val sharedPreferencesManager: SharedPreferencesManager
) {
    /**
     * As an operator, invoke lets callers run the use case as useCase().
     */
    suspend operator fun invoke(): Flow<ResultData<GetAllPromoCodesListResponse>> {
        // A fresh request is made on each invoke, so separate calls don't share msisdn or lang
        // values.
        val request=GetAllPromoCodesListRequest()
        request.msisdn= sharedPreferencesManager.msisdn
        request.lang=sharedPreferencesManager.appLanguage
        return provideFlowResultData {
            // When this repository call runs, and how its result is wrapped, is up to
            // provideFlowResultData.
            dataRepository.getPromoCodeListRequest(request)
        }
    }
}
