/*
 * Exposes the enroll remote call as a Flow of ResultData through provideFlowResultData, with the
 * request captured in a lambda.
 */
package ae.quavivik.smiles.login.usecases

import ae.quavivik.smiles.core.data.source.remote.login.LoginRemoteDataSource
import ae.quavivik.smiles.core.models.login.enroll.EnrollRequest
import ae.quavivik.smiles.core.models.login.enroll.EnrollResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class EnrollUseCaseV2 @Inject constructor(
    private val remoteDataSource: LoginRemoteDataSource,
) {
    /**
     * Passes showLoading as false, and the caller collects the returned Flow to get the enroll
     * result.
     */
    suspend operator fun invoke(
        enrollRequest: EnrollRequest
    ): Flow<ResultData<EnrollResponse>> = provideFlowResultData(
        remoteFunction = { remoteDataSource.enroll(enrollRequest) },
        showLoading = false
    )
}
