/*
 * Implements the login contract by handing every call to ApiService, one endpoint per method, and
 * returning the service's response object as it is. Nothing is mapped, cached or retried. There
 * are no try blocks, so any exception from ApiService reaches the suspending caller. Because each
 * method only forwards, moving a call to another endpoint means changing the ApiService method
 * named in it.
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
import ae.quavivik.smiles.network.retrofit.ApiService
import android.content.Context

/**
 * Takes both dependencies through a plain constructor with no injection annotation, so the code
 * that builds it must supply them.
 */
class LoginRemoteDataSourceImpl(
	private val context: Context,
	private val apiService: ApiService
) : LoginRemoteDataSource {
	/**
	 * The request is forwarded unchanged, so any field checks must happen before this call.
	 */
	override suspend fun validateEmail(request: ValidateEmailRequest): ValidateEmailResponse {
		return apiService.validateEmail(request)
	}

	override suspend fun setDeviceAuthToken(request: SetDeviceAuthTokenRequest): SetDeviceAuthTokenResponse {
		return apiService.setDeviceAuthToken(request)
	}

	override suspend fun getLoginCaptcha(request: LoginCaptchaRequest): LoginCaptchaResponse {
		return apiService.getLoginCaptcha(request)
	}

	override suspend fun getProfileStatus(request: GetProfileStatusRequest): GetProfileStatusResponse {
		return apiService.getProfileStatus(request)
	}

	/**
	 * Leaves creating and delivering the code to the service. This class holds no mutable state,
	 * so nothing links this call to a later verifyOtp.
	 */
	override suspend fun createOTP(createOtpRequest: CreateOtpRequest): CreateOtpResponse {
		return apiService.createOTP(createOtpRequest)
	}

	override suspend fun sendEmailVerificationOTP(sendEmailOtpRequest: SendEmailOtpRequest): EmailVerificationOTPResponse {
		return apiService.sendEmailVerificationOTP(sendEmailOtpRequest)
	}

	override suspend fun verifyOtp(request: VerifyOtpRequest): VerifyOtpResponse {
		return apiService.verifyOtp(request)
	}

	override suspend fun enableTouchIdNew(request: EnableTouchIdRequest): EnableTouchIdResponse {
		return  apiService.enableTouchIdNew(request)
	}

	/**
	 * Calls validateMemberShipCodeNew rather than a method matching this name, so the request
	 * reaches that service endpoint.
	 */
	override suspend fun validateMemberShipCode(request: ValidateReferralCodeRequest): ValidateReferralCodeResponse {
		return apiService.validateMemberShipCodeNew(request)
	}

	/**
	 * Routes to getMegaPromosNew on ApiService, and the welcome-package models pass through
	 * untouched.
	 */
	override suspend fun getMegaPromos(request: GetMegaPromosRequest): GetMegaPromosResponse {
		return apiService.getMegaPromosNew(request)
	}

	/**
	 * Routes to enrollNew. As in the other methods, the response is returned without looking at
	 * its content.
	 */
	override suspend fun enroll(request: EnrollRequest): EnrollResponse {
		return  apiService.enrollNew(request)
	}

	override suspend fun verifyEmailOTP(verifyEmailOTPRequest: VerifyEmailOTPRequest): EmailVerificationOTPResponse {
		return  apiService.verifyEmailOTP(verifyEmailOTPRequest)
	}

}
