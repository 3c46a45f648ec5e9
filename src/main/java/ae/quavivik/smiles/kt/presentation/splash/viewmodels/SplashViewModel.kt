/*
 * Backs the splash screen by exposing SharedPreferencesManager reads and writes, a
 * root-or-emulator check and two network checks. The network checks are app version validation and
 * the launcher icon check, each returned as LiveData. Both are cold flows that emit Loading, then
 * the use case result, and turn any thrown error into ResultData.Exception, all collected on
 * Dispatchers.IO. setAppUpdateUrl writes the preference that UpdateViewModel.updateUrl returns on
 * non-HMS builds. All constructor parameters other than the first three are passed unchanged to
 * BaseViewModel.
 */
package ae.quavivik.smiles.kt.presentation.splash.viewmodels

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.login.applauncher.CheckAppLauncherRequest
import ae.quavivik.smiles.core.models.login.applauncher.CheckAppLauncherResponse
import ae.quavivik.smiles.core.models.login.validateappversion.ValidateAppVersionRequest
import ae.quavivik.smiles.core.models.login.validateappversion.ValidateAppVersionResponse
import ae.quavivik.smiles.kt.domain.usecases.checkapplauncher.CheckAppLauncherUseCase
import ae.quavivik.smiles.kt.domain.usecases.validateappversion.ValidateAppVersionUseCase
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.kt.utility.rootemulator.RootEmulatorHelper
import ae.quavivik.smiles.network.model.ResultData
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val rootEmulatorHelper: RootEmulatorHelper,
    private val validateAppVersionUseCase: ValidateAppVersionUseCase,
    private val checkAppLauncherUseCase: CheckAppLauncherUseCase,
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase: UpdateWishListUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(
    resourceUseCase,
    registerEventUseCase,
    earnBonusPointsUseCase,
    getTravelPartnerUrlUseCase,
    liveChatUseCase,
    getUserCbdDetailsUserCase,
    updateWishListUserCase,
    analyticsManager
) {

    /**
     * Runs on every construction, so each new instance sets the smiley-animation flag to true
     * whatever it held before.
     */
    init {
        setShowSmileyAnimation()
    }

    private fun setShowSmileyAnimation(){
        SharedPreferencesManager.getInstance().setShowSmileyAnimation(true)
    }

    fun isGuestUserLoggedIn(): Boolean {
        return SharedPreferencesManager.getInstance().isUserSelectedGuestMode
    }

    /**
     * asLiveData collects the helper's flow on Dispatchers.IO only while the LiveData has an
     * active observer, and each call builds a new LiveData and a new collection.
     */
    fun isRootOrEmulator(): LiveData<Boolean> =
        rootEmulatorHelper.isRootOrEmulator().asLiveData(Dispatchers.IO)

    /**
     * Only reads the stored isFirstTime flag; nothing in this class changes it.
     */
    fun checkFirstLoginAttempt(): Boolean {
        return SharedPreferencesManager.getInstance().isFirstTime
    }
    fun setPopupMessage(message: String) {
        SharedPreferencesManager.getInstance().setPopupMessage(message)
    }

    fun setDailyScratchCardType(value:Int){
        SharedPreferencesManager.getInstance().setDailyScratchCardType(value)
    }
    /**
     * Each call returns a new LiveData whose flow starts when observed, so an observer first sees
     * Loading and then the use case's ResultData for a request built with default values.
     */
    fun validateAppVersion(): LiveData<ResultData<ValidateAppVersionResponse?>> =
        flow {
            emit(ResultData.Loading())
            emit(validateAppVersionUseCase.validateAppVersion(ValidateAppVersionRequest()))
        }.catch {
            // catch handles any throwable from the upstream block, including the use case call, so
            // the observer gets an Exception result after Loading instead of the collection
            // failing.
            emit(ResultData.Exception(Exception(it)))
        }.asLiveData(Dispatchers.IO)

    /**
     * Same Loading-then-result pattern as validateAppVersion, but the response type is non-null.
     */
    fun checkAppLauncherIcon(): LiveData<ResultData<CheckAppLauncherResponse>> =
        flow {
            emit(ResultData.Loading())
            emit(checkAppLauncherUseCase.checkAppLauncher(CheckAppLauncherRequest()))
        }.catch {
            emit(ResultData.Exception(Exception(it)))
        }.asLiveData(Dispatchers.IO)

    fun setAppUpdateUrl(url: String){
        SharedPreferencesManager.getInstance().updateURL = url

    }

    fun isUserLoggedIn() : Boolean = SharedPreferencesManager.getInstance().isLoggedIn()

    fun setManualLocationUpdated(bool: Boolean){
        SharedPreferencesManager.getInstance().setManualLocationUpdated(bool)
    }

    fun setFenraNexMambaHomeEvent(bool: Boolean){
        SharedPreferencesManager.getInstance().setSendFenraNexMambaHomeEvent(bool)
    }
}
