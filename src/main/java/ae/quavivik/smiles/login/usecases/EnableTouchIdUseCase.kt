/*
 * Exposes the enable touch ID remote call as a Flow of ResultData by handing it to
 * provideFlowResultData.
 */
package ae.quavivik.smiles.login.usecases

import ae.quavivik.smiles.core.data.source.remote.login.LoginRemoteDataSource
import ae.quavivik.smiles.core.models.login.enabletouchid.EnableTouchIdRequest
import ae.quavivik.smiles.core.models.login.enabletouchid.EnableTouchIdResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class EnableTouchIdUseCase @Inject constructor(
    private val remoteDataSource: LoginRemoteDataSource,
) {
    /**
     * The request is captured in a lambda, so provideFlowResultData decides when the remote call
     * runs, and showLoading is passed as false.
     */
    suspend operator fun invoke(
        enableTouchIdRequest: EnableTouchIdRequest
    ): Flow<ResultData<EnableTouchIdResponse>> = provideFlowResultData(
        remoteFunction = { remoteDataSource.enableTouchIdNew(enableTouchIdRequest) },
        showLoading = false
    )
}
