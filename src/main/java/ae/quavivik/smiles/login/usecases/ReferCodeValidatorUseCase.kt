/*
 * Builds a referral-code validation request tagged with the app language stored in preferences. It
 * then returns the data source call, wrapped by provideFlowResultData, as a Flow of ResultData.
 */
package ae.quavivik.smiles.login.usecases

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.source.remote.login.LoginRemoteDataSource
import ae.quavivik.smiles.core.models.login.validatereferalcode.ValidateReferralCodeRequest
import ae.quavivik.smiles.core.models.login.validatereferalcode.ValidateReferralCodeResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ReferCodeValidatorUseCase @Inject constructor(
    private val remoteDataSource: LoginRemoteDataSource,
    private val sharedPreferencesManager: SharedPreferencesManager
) {
    suspend operator fun invoke(
        referCode: String?
    ): Flow<ResultData<ValidateReferralCodeResponse>> {
        val request = ValidateReferralCodeRequest()
        // The language is read again on each invoke, so a changed appLanguage applies to the next
        // request. A null referCode is passed through as is.
        request.lang = sharedPreferencesManager.appLanguage
        request.referralCode = referCode
        return provideFlowResultData({
            remoteDataSource.validateMemberShipCode(request)
        })
    }
}
