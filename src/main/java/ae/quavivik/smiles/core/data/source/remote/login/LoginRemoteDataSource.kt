/*
 * Declares the remote calls behind sign-in and enrolment. Each is a suspend function that takes
 * one request model and returns one response model, so callers must run them inside a coroutine.
 * The interface fixes no order between calls, so any sequence, such as requesting a code before
 * verifying it, must be kept by its callers.
 */
package ae.quavivik.smiles.core.data.source.remote.login

import ae.quavivik.smiles.core.models.login.createotp.CreateOtpRequest
import ae.quavivik.smiles.core.models.login.createotp.CreateOtpResponse
import ae.quavivik.smiles.core.models.login.createotp.EmailVerificationOTPResponse
import ae.quavivik.smiles.core.models.login.createotp.SendEmailOtpRequest
import ae.quavivik.smiles.core.models.login.createotp.VerifyEmailOTPRequest
import ae.quavivik.smiles.core.models.login.enabletouchid.EnableTouchIdRequest
import ae.quavivik.smiles.core.models.login.enabletouchid.EnableTouchIdResponse
import ae.quavivik.smiles.core.models.login.enroll.EnrollRequest
import ae.quavivik.smiles.core.models.login.enroll.EnrollResponse
import ae.quavivik.smiles.core.models.login.getprofilestatus.GetProfileStatusRequest
import ae.quavivik.smiles.core.models.login.getprofilestatus.GetProfileStatusResponse
import ae.quavivik.smiles.core.models.login.logincaptcha.LoginCaptchaRequest
import ae.quavivik.smiles.core.models.login.logincaptcha.LoginCaptchaResponse
import ae.quavivik.smiles.core.models.login.setdeviceauthtoken.SetDeviceAuthTokenRequest
import ae.quavivik.smiles.core.models.login.setdeviceauthtoken.SetDeviceAuthTokenResponse
import ae.quavivik.smiles.core.models.login.validateemail.ValidateEmailRequest
import ae.quavivik.smiles.core.models.login.validateemail.ValidateEmailResponse
import ae.quavivik.smiles.core.models.login.validatereferalcode.ValidateReferralCodeRequest
import ae.quavivik.smiles.core.models.login.validatereferalcode.ValidateReferralCodeResponse
import ae.quavivik.smiles.core.models.login.verifyotp.VerifyOtpRequest
import ae.quavivik.smiles.core.models.login.verifyotp.VerifyOtpResponse
import ae.quavivik.smiles.core.models.welcome.getmegapromos.GetMegaPromosRequest
import ae.quavivik.smiles.core.models.welcome.getmegapromos.GetMegaPromosResponse

interface LoginRemoteDataSource {
	suspend fun validateEmail(request: ValidateEmailRequest): ValidateEmailResponse
	suspend fun setDeviceAuthToken(request: SetDeviceAuthTokenRequest): SetDeviceAuthTokenResponse
	suspend fun getLoginCaptcha(request: LoginCaptchaRequest): LoginCaptchaResponse
	suspend fun getProfileStatus(request: GetProfileStatusRequest): GetProfileStatusResponse
	suspend fun createOTP(createOtpRequest: CreateOtpRequest): CreateOtpResponse
	/**
	 * The implementation names this parameter sendEmailOtpRequest. Callers holding the interface
	 * type must write emailOtpRequest when they use named arguments.
	 */
	suspend fun sendEmailVerificationOTP(emailOtpRequest: SendEmailOtpRequest): EmailVerificationOTPResponse
	suspend fun verifyOtp(request: VerifyOtpRequest): VerifyOtpResponse
	suspend fun enableTouchIdNew(request: EnableTouchIdRequest): EnableTouchIdResponse
	/**
	 * Takes a ValidateReferralCodeRequest and returns a ValidateReferralCodeResponse, so callers
	 * build that request model for this call.
	 */
	suspend fun validateMemberShipCode(request: ValidateReferralCodeRequest): ValidateReferralCodeResponse
	/**
	 * Sits in this login contract, although its request and response models come from the welcome
	 * package.
	 */
	suspend fun getMegaPromos(request: GetMegaPromosRequest): GetMegaPromosResponse
	suspend fun enroll(request: EnrollRequest): EnrollResponse
	/**
	 * Shares EmailVerificationOTPResponse with sendEmailVerificationOTP, so both email-code steps
	 * are read through one response model.
	 */
	suspend fun verifyEmailOTP(verifyEmailOTPRequest: VerifyEmailOTPRequest): EmailVerificationOTPResponse
}
