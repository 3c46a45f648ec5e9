/*
 * Wraps the send and verify email OTP calls of LoginRemoteDataSource in ResultData values. Both
 * methods follow the same path. They await the data source and return Success when responseMessage
 * is null, or Failed built from the response fields otherwise. Any Exception is caught into
 * ResultData.Exception, so it is returned rather than thrown.
 */
package ae.quavivik.smiles.login.usecases

import ae.quavivik.smiles.core.data.source.remote.login.LoginRemoteDataSource
import ae.quavivik.smiles.core.models.login.createotp.EmailVerificationOTPResponse
import ae.quavivik.smiles.core.models.login.createotp.SendEmailOtpRequest
import ae.quavivik.smiles.core.models.login.createotp.VerifyEmailOTPRequest
import ae.quavivik.smiles.network.model.ResultData
import android.util.Log
import javax.inject.Inject

class EmailOTPVerificationUseCase @Inject constructor(
    private val remoteDataSource: LoginRemoteDataSource
) {
    suspend fun sendEmailVerificationOTP(sendEmailOtpRequest: SendEmailOtpRequest): ResultData<EmailVerificationOTPResponse> {
        return try {
            val response = remoteDataSource.sendEmailVerificationOTP(sendEmailOtpRequest)
            // Success depends only on responseMessage being null, and responseCode is not checked
            // on this path.
            if (response.responseMessage == null) {
                Log.v("international", "onSuccess")
                ResultData.Success(response)
            } else {
                Log.v("international", response.responseMessage ?: "hereiam")
                // specialError is true only when responseCode equals the string "2023", and a null
                // or any other code gives false.
                ResultData.Failed(
                    message = response.responseMessage,
                    title = response.errorTitle,
                    specialError = "2023" == response.responseCode,
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ResultData.Exception(e)
        }
    }


    suspend fun verifyEmailOTP(verifyEmailOTPRequest: VerifyEmailOTPRequest) : ResultData<EmailVerificationOTPResponse> {
        return try {
            val response = remoteDataSource.verifyEmailOTP(verifyEmailOTPRequest)
            // Same rule as sending, except the title falls back to limitExceededMsg when
            // errorTitle is null.
            if (response.responseMessage == null) {
                ResultData.Success(response)
            } else
                ResultData.Failed(
                    message = response.responseMessage,
                    title = response.errorTitle ?: response.limitExceededMsg,
                    specialError = "2023" == response.responseCode
                )
        } catch (e: Exception) {
            e.printStackTrace()
            ResultData.Exception(e)
        }
    }

}
