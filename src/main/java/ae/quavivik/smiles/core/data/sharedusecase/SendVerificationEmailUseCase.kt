/*
 * Builds a cold flow that sends a default verification email request and reports progress, logout,
 * success, failure or an exception as ResultData emissions on the IO dispatcher.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.settings.sendverificationemail.SendVerificationEmailRequest
import ae.quavivik.smiles.core.models.settings.sendverificationemail.SendVerificationEmailResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class SendVerificationEmailUseCase @Inject constructor(private val dataRepository: DataRepository){


    suspend fun sendVerificationEmailFlow(): Flow<ResultData<SendVerificationEmailResponse>> = flow {

try {

// Loading is emitted before the request so collectors see progress even if the call then throws.
emit(ResultData.Loading())
val result = dataRepository.sendVerificationEmail(SendVerificationEmailRequest())

// Code 0000252 emits Logout instead of the Success or Failed result below.
if(result.errorCode != null && result.errorCode.equals("0000252")){

    emit(ResultData.Logout())
} else {
    // Success needs a non-empty message and status 204; for example status 200 with a message, or
    // 204 with no message, both emit Failed.
    var resultData =
        if (!result.responseMessage.isNullOrEmpty() && result.status == 204) ResultData.Success(
            result
        )
        else ResultData.Failed(message = result.responseMessage)

    emit(resultData)
}
}
catch (exception: Exception){

    exception.printStackTrace()
    emit(ResultData.Exception(exception))
}

    }.flowOn(Dispatchers.IO)






}
