/*
 * Wraps a single email validation call in a Flow of ResultData through provideFlowResultData.
 */
package ae.quavivik.smiles.login.usecases

import ae.quavivik.smiles.core.data.source.remote.login.LoginRemoteDataSource
import ae.quavivik.smiles.core.models.login.validateemail.ValidateEmailRequest
import ae.quavivik.smiles.core.models.login.validateemail.ValidateEmailResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ValidateEmailUseCaseV2 @Inject constructor(
    private val remoteDataSource: LoginRemoteDataSource
) {
    suspend operator fun invoke(
        email: String
    ): Flow<ResultData<ValidateEmailResponse>> = provideFlowResultData({
        // The email is sent as given, with no trimming or format check here. The null and false
        // arguments are passed to provideFlowResultData, which decides their effect.
        remoteDataSource.validateEmail(ValidateEmailRequest(email))
    }, null, false)
}
