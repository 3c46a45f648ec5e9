/*
 * Turns two login calls to LoginRemoteDataSource, OTP creation and captcha login, into ResultData
 * values. Each method calls the data source once and maps the response to Success or Failed by its
 * message and code fields. Any thrown Exception is printed and returned as ResultData.Exception,
 * so neither method throws it to the caller.
 */
package ae.quavivik.smiles.login.usecases

import ae.quavivik.smiles.core.data.source.remote.login.LoginRemoteDataSource
import ae.quavivik.smiles.core.models.login.createotp.CreateOtpRequest
import ae.quavivik.smiles.core.models.login.createotp.CreateOtpResponse
import ae.quavivik.smiles.core.models.login.logincaptcha.LoginCaptchaRequest
import ae.quavivik.smiles.core.models.login.logincaptcha.LoginCaptchaResponse
import ae.quavivik.smiles.network.model.ResultData
import org.apache.commons.lang3.StringUtils
import javax.inject.Inject

class LoginUseCase @Inject constructor(
    private val remoteDataSource: LoginRemoteDataSource
) {

    suspend fun createOTP(createOtpRequest: CreateOtpRequest): ResultData<CreateOtpResponse> {
        try {
            val createOtpResponse = remoteDataSource.createOTP(createOtpRequest)
            // A null responseMessage alone means success. Any message gives Failed, whose last
            // argument is true only when responseCode equals "2023" exactly, case-sensitive unlike
            // getLogin.
            return if (createOtpResponse.responseMessage == null) {
                ResultData.Success(createOtpResponse)
            } else ResultData.Failed(
                null,
                createOtpResponse.responseMessage,
                createOtpResponse.errorTitle,
                "2023" == createOtpResponse.responseCode
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return ResultData.Exception(e)
        }
    }

    suspend fun getLogin(loginCaptchaRequest: LoginCaptchaRequest): ResultData<LoginCaptchaResponse> {
        try {
            val loginCaptchaResponse = remoteDataSource.getLoginCaptcha(loginCaptchaRequest)
            // Branches are tried in order. Codes 2010 to 2013, compared ignoring case, give Failed
            // with the flag set to true even when captcha details are present.
            return if (
                "2010".equals(loginCaptchaResponse.responseCode, ignoreCase = true) ||
                "2011".equals(loginCaptchaResponse.responseCode, ignoreCase = true) ||
                "2012".equals(loginCaptchaResponse.responseCode, ignoreCase = true) ||
                "2013".equals(loginCaptchaResponse.responseCode, ignoreCase = true)
            ) {
                ResultData.Failed(
                    null,
                    loginCaptchaResponse.responseMessage,
                    loginCaptchaResponse.errorTitle,
                    true
                )
            } else if (loginCaptchaResponse.captchaDetails != null
                && StringUtils.isNotEmpty(loginCaptchaResponse.captchaDetails?.captcha)
            ) {
                // With any other code, a non-empty captcha means success whatever message or title
                // came back.
                ResultData.Success(loginCaptchaResponse)
            } else if (StringUtils.isEmpty(loginCaptchaResponse.responseCode)
                && StringUtils.isEmpty(loginCaptchaResponse.errorTitle)
                && StringUtils.isEmpty(loginCaptchaResponse.responseMessage)
            ) {
                // Without a captcha, a reply whose code, title and message are all null or empty
                // still counts as success. Anything else fails with only the message and no title.
                ResultData.Success(loginCaptchaResponse)
            } else ResultData.Failed(null, loginCaptchaResponse.responseMessage)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return ResultData.Exception(e)
        }
    }
}
