/*
 * Builds a cold Flow of ResultData for checking an email verification link, and runs it on the IO
 * dispatcher. A collector first receives Loading and then exactly one outcome: Logout, Success,
 * Failed, or Exception if the repository call throws. The request is made again each time the flow
 * is collected.
 */
package ae.quavivik.smiles.home.usecases

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.settings.verifyuseremail.EmailVerificationLinkRequest
import ae.quavivik.smiles.core.models.settings.verifyuseremail.EmailVerificationLinkResponse
import ae.quavivik.smiles.network.model.ResultData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class VerifyEmailLinkUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun verifyUserEmailLink(emailVerificationLinkRequest: EmailVerificationLinkRequest): Flow<ResultData<EmailVerificationLinkResponse>> =
        flow {
            try {
                // Loading is emitted before the repository call so a collector can show progress
                // while the request is in flight.
                emit(ResultData.Loading())
                val emailVerificationLinkResponse =
                    dataRepository.verifyEmailLink(emailVerificationLinkRequest)
                // "0000252" in either code means the session has to be logged out
                if (emailVerificationLinkResponse.errorCode != null
                    && emailVerificationLinkResponse.errorCode == "0000252"
                ) {
                    emit(ResultData.Logout())
                } else if (emailVerificationLinkResponse.responseCode != null
                    && emailVerificationLinkResponse.responseCode == "0000252"
                ) {
                    // Only one of Logout, Success or Failed is emitted.
                    emit(ResultData.Logout())
                } else {
                    // When neither code matches, a non-null responseMessage means Failed carrying
                    // that message, and only a null message gives Success with the whole response.
                    emit(
                        if (emailVerificationLinkResponse.responseMessage == null)
                            ResultData.Success(emailVerificationLinkResponse)
                        else
                            ResultData.Failed(message = emailVerificationLinkResponse.responseMessage)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A thrown exception is sent as an Exception value, so the collector gets a result
                // and is not handed the throw.
                emit(ResultData.Exception(e))
            }
        }.flowOn(Dispatchers.IO)
}
