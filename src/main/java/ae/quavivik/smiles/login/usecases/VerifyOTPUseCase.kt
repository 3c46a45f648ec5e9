/*
 * Exposes OTP verification as an invokable use case. It forwards the caller's request unchanged to
 * LoginRemoteDataSource and returns the outcome as a Flow of ResultData.
 */
package ae.quavivik.smiles.login.usecases

import ae.quavivik.smiles.core.data.source.remote.login.LoginRemoteDataSource
import ae.quavivik.smiles.core.models.login.verifyotp.VerifyOtpRequest
import ae.quavivik.smiles.core.models.login.verifyotp.VerifyOtpResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class VerifyOTPUseCase @Inject constructor(private val remoteDataSource: LoginRemoteDataSource) {

    suspend operator fun invoke(
        verifyOtpRequest: VerifyOtpRequest
    ): Flow<ResultData<VerifyOtpResponse>> = provideFlowResultData({
        // No request fields are filled in here, so the caller must build the complete request.
        remoteDataSource.verifyOtp(verifyOtpRequest)
    }, null, false)
}
