/*
 * Loads the user's gamification game and the spin-the-wheel opt-in, and exposes the results as
 * LiveData and StateFlow for the home banner. Each load builds a request from
 * SharedPreferencesManager values and runs it in a cold flow. That flow stops if credentials are
 * missing, otherwise emits Loading and then the use case result. getLotterySeries returns that
 * flow as LiveData, while getLotterySeriesV2 collects it and maps each result into one
 * GamificationResponseStateV2 by game type. The banner type lives in sharedPreferences and is
 * shared between the loader, getGamificationBannerType and updateBannerType, and
 * showLoading/hideLoading toggle isLoading in _screenUiState.
 */
package ae.quavivik.smiles.home.sharedviewmodel

import ae.quavivik.smiles.base.usecaseprovider.BaseUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseViewModel
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.BeginSpinTheWheel
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.GetLotterySeriesRequest
import ae.quavivik.smiles.core.models.gamification.getlotteryseries.GetLotterySeriesResponse
import ae.quavivik.smiles.core.models.gamification.spinthewheeloptin.SpinTheWheelOptInRequest
import ae.quavivik.smiles.core.models.gamification.spinthewheeloptin.SpinTheWheelOptInResponse
import ae.quavivik.smiles.home.SpinWheelBannerType
import ae.quavivik.smiles.home.usecases.LottieSeriesUseCase
import ae.quavivik.smiles.home.usecases.SpinTheWheelOptInUseCase
import ae.quavivik.smiles.network.model.ResultData

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

@HiltViewModel
class GamificationBannerViewModel @Inject constructor(
    private val spinTheWheelOptInUseCase: SpinTheWheelOptInUseCase,
    private val lottieSeriesUseCase: LottieSeriesUseCase,
    baseUseCasesProvider: BaseUseCasesProvider,
) :
    BaseViewModel(
        baseUseCasesProvider.savedStateHandle, baseUseCasesProvider.updateWishListUseCase,
        baseUseCasesProvider.analyticsManager, baseUseCasesProvider.getLiveChatUseCase,
        baseUseCasesProvider.registerPersonalizationEventUseCase,
        baseUseCasesProvider.registerGamificationEventUseCase,
        baseUseCasesProvider.resourceUseCase, baseUseCasesProvider.stringResourceManager
    ) {
    init {
        // Kotlin runs this block before the property initializers below it, so it may only touch
        // state from BaseViewModel. The screen starts in loading until a load path calls
        // hideLoading.
        showLoading()
    }

    /**
     * Kept only in memory and only ever set to true here, so it resets when a new ViewModel is
     * created.
     */
    private var optInCalledFlag = false

    var beginSpinTheWheelResponse: BeginSpinTheWheel? = null

    private val _spinWheelResponseLiveData: MutableLiveData<SpinTheWheelOptInResponse> =
        MutableLiveData()
    val spinWheelResponseLiveData: LiveData<SpinTheWheelOptInResponse> =
        _spinWheelResponseLiveData

    /**
     * Each load result replaces the whole state, and only updateBannerType copies the current
     * value.
     */
    private val _lotterySeriesStateState =
        MutableStateFlow(GamificationResponseStateV2())
    val lotterySeriesStateState = _lotterySeriesStateState.asStateFlow()

    // Falls back to the banner type and stores it when nothing has been saved yet
    fun getGamificationBannerType(): String? {
        // A blank value counts as unset. For example, a stored "" is overwritten with
        // "TYPE_BANNER", which is also returned.
        return if (!sharedPreferences.gamificationBannerType.isNullOrBlank()) {
            sharedPreferences.gamificationBannerType
        } else {
            sharedPreferences.gamificationBannerType = "TYPE_BANNER"
            "TYPE_BANNER"
        }
    }

    /**
     * Each call builds a new LiveData, and its flow only starts when that LiveData gets an active
     * observer.
     */
    fun getLotterySeries(scratchCardId: String?): LiveData<ResultData<GetLotterySeriesResponse>>? {

        // TextUtils.isEmpty is true for null as well as "", so gameType is sent as null in both
        // cases.
        val getLotterySeriesRequest = GetLotterySeriesRequest(
            action = SharedPreferencesManager.instance.dailyScratchCardType,
            gameType = if (!TextUtils.isEmpty(SharedPreferencesManager.instance.homeSectionGame)) {
                SharedPreferencesManager.instance.homeSectionGame
            } else null,
            scratchCardId = scratchCardId
        )
        return flow {
            // If msisdn, auth token or device id is missing, loading is switched off and the flow
            // ends without emitting.
            if (SharedPreferencesManager.instance.msisdn.isNullOrEmpty() || SharedPreferencesManager.instance.authToken.isNullOrEmpty() || SharedPreferencesManager.instance.deviceId.isNullOrEmpty()) {
                hideLoading()
                return@flow
            }
            // Loading goes out before the use case call so observers can show progress while it
            // runs.
            emit(ResultData.Loading())
            emit(lottieSeriesUseCase.loadLottieSeries(getLotterySeriesRequest))
            hideLoading()
        }.catch {
            hideLoading()
            // The original throwable is kept as the cause of the wrapping Exception.
            emit(ResultData.Exception(Exception(it)))
        }.asLiveData(Dispatchers.IO)
    }


    /**
     * The collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun getLotterySeriesV2(scratchCardId: String?) {
        viewModelScope.launch {
            val getLotterySeriesRequest = GetLotterySeriesRequest(
                action = SharedPreferencesManager.instance.dailyScratchCardType,
                gameType = if (!TextUtils.isEmpty(SharedPreferencesManager.instance.homeSectionGame)) {
                    SharedPreferencesManager.instance.homeSectionGame
                } else null,
                scratchCardId = scratchCardId
            )
            flow {
                // With no emission the state flow keeps whatever value it held before this call.
                if (SharedPreferencesManager.instance.msisdn.isNullOrEmpty() || SharedPreferencesManager.instance.authToken.isNullOrEmpty() || SharedPreferencesManager.instance.deviceId.isNullOrEmpty()) {
                    hideLoading()
                    return@flow
                }
                emit(ResultData.Loading())
                emit(lottieSeriesUseCase.loadLottieSeries(getLotterySeriesRequest))
                hideLoading()
            }.catch {
                hideLoading()
                emit(ResultData.Exception(Exception(it)))
            }.collect { result ->
                when (result) {
                    is ResultData.Success -> {
                        // A Success with null data leaves the state at the onLoading value set by
                        // the Loading branch.
                        result.data?.let { response ->
                            hideLoading()
                            // The game type is stored only when it is non-empty and not "none" in
                            // any case. For example, "NONE" is not stored.
                            if ((!TextUtils.isEmpty(response.gameType) && !response.gameType.equals(
                                    "none", ignoreCase = true
                                ))
                            ) {
                                SharedPreferencesManager.instance.gameType =
                                    response.gameType.toString()
                            }
                            // Matching is case-sensitive, so any other value, "none" included,
                            // leaves the state at onLoading = true.
                            when (response.gameType) {
                                "SPIN_THE_WHEEL" -> {
                                    Log.d(
                                        "CAlled",
                                        "SPIN_THE_WHEEL" + getGamificationBannerType()
                                    )
                                    // A true displayBanner only turns "TYPE_NONE" back into
                                    // "TYPE_BANNER", so any other stored type is kept. A null
                                    // displayBanner changes nothing.
                                    if (response.beginSpinTheWheel?.displayBanner == true
                                        && getGamificationBannerType() == "TYPE_NONE"
                                    ) {
                                        sharedPreferences.gamificationBannerType =
                                            "TYPE_BANNER"
                                    } else if (response.beginSpinTheWheel?.displayBanner == false) {
                                        sharedPreferences.gamificationBannerType =
                                            "TYPE_NONE"
                                    }
                                    // viewType is read after the writes above, so it reflects
                                    // them.
                                    _lotterySeriesStateState.value = GamificationResponseStateV2(
                                        onGetSpinTheWheelSuccess = response.beginSpinTheWheel,
                                        viewType = getGamificationBannerType()
                                    )


                                }

                                "SCRATCH_CARD" -> {
                                    // Building a fresh state leaves every field other than the
                                    // scratch card at its constructor default, viewType included.
                                    _lotterySeriesStateState.value = GamificationResponseStateV2(
                                        onGetDailyScratchCardSuccess = response.dailyScratchCard
                                    )
                                }

                                "TREASURE_CHEST" -> {
                                    _lotterySeriesStateState.value = GamificationResponseStateV2(
                                        onGetTreasureChestSuccess = response.beginTreasureChest
                                    )

                                }
                            }
                        }
                    }

                    is ResultData.Logout -> {
                        hideLoading()
                        // Loading is hidden before logout so the screen is not left in a loading
                        // state.
                        logout(true)
                    }

                    is ResultData.Loading -> {
                        // Loading is re-shown here even though init already set it, because an
                        // earlier load may have hidden it.
                        showLoading()
                        _lotterySeriesStateState.value =
                            GamificationResponseStateV2(
                                onLoading = true
                            )
                    }

                    else -> {
                        // This branch covers Failed and Exception, including the Exception emitted
                        // by catch.
                        hideLoading()
                        _lotterySeriesStateState.value =
                            GamificationResponseStateV2(
                                onError = true,
                            )
                    }
                }
            }
        }
    }

    fun hideLoading() {
        // Only isLoading changes, and the rest of the screen state is copied unchanged.
        _screenUiState.update {
            it.copy(isLoading = false)
        }
    }

    fun isOptInCalled(): Boolean = optInCalledFlag

    /**
     * With default settings the SharedFlow has no replay or buffer. emit waits for current
     * subscribers, and if there are none the click event is dropped.
     */
    fun openSpinWheelActivity() = viewModelScope.launch {
        _bannerEvent.emit(GamificationBannerEvent.onSpinWheelClicked)
    }

    private val _bannerEvent = MutableSharedFlow<GamificationBannerEvent>()
    val bannerEvent = _bannerEvent.asSharedFlow()


    /**
     * Callers read this back through isOptInCalled, and nothing in this class clears it.
     */
    fun setOptInCalledFlag() {
        this.optInCalledFlag = true
    }


    fun showLoading() {
        _screenUiState.update {
            it.copy(
                isLoading = true
            )
        }

    }

    /**
     * Unlike the lottery loads, this path never touches the loading flag. Only a Success result
     * reaches observers, and Loading, Failed, Exception and Logout are ignored.
     */
    fun spinWheelOptInV2() {
        viewModelScope.launch {
            val spinTheWheelOptInRequest = SpinTheWheelOptInRequest()
            // msisdn is copied before the credential check, so it may be null or empty when that
            // check ends the flow.
            spinTheWheelOptInRequest.msisdn = SharedPreferencesManager.instance.msisdn
            flow {
                if (SharedPreferencesManager.instance.msisdn.isNullOrEmpty() || SharedPreferencesManager.instance.authToken.isNullOrEmpty() || SharedPreferencesManager.instance.deviceId.isNullOrEmpty()) {
                    return@flow
                }
                emit(ResultData.Loading())
                emit(spinTheWheelOptInUseCase.spinTheWheelOptIn(spinTheWheelOptInRequest))
            }.catch {
                emit(ResultData.Exception(Exception(it)))
            }.collect {
                when (it) {
                    is ResultData.Exception -> {

                    }

                    is ResultData.Failed -> {

                    }

                    is ResultData.Loading -> {

                    }

                    is ResultData.Logout -> {}
                    is ResultData.Success -> {
                        // postValue is used so the update is safe from any thread, and it passes
                        // data through even when null.
                        _spinWheelResponseLiveData.postValue(it.data)
                    }
                }
            }
        }
    }

    /**
     * The enum name is persisted, so later getGamificationBannerType calls and the spin-the-wheel
     * branch read it.
     */
    fun updateBannerType(typeBanner: SpinWheelBannerType) {
        sharedPreferences.gamificationBannerType = typeBanner.name
        // Copying keeps the loaded game data, so observers get the new viewType without a reload.
        _lotterySeriesStateState.update { currentState ->
            currentState.copy(viewType = typeBanner.name)
        }
    }
}
