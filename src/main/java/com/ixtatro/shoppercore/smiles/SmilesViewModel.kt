/*
 * Runs the Smiles login, OTP and points flow for the UI by calling SmilesRepository and turning
 * each ApiResponse into LiveData actions and state. Requests show a loading state, call the
 * repository, then hide loading and branch on Success, Error or DoNothing. A successful login
 * request starts a resend countdown, and the countdown's finish or stop re-enables resending
 * through resendState. isLogin and smilesPoints are filled by the member-info calls, and
 * viewClicked reads them to choose between the points screen and login.
 */
package com.ixtatro.shoppercore.smiles

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.smiles.models.SmilesLoginOTPRequest
import com.ixtatro.shoppercore.ui.common.BaseViewModel
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.webcalls.RestClientManager
import java.util.concurrent.TimeUnit

class SmilesViewModel : BaseViewModel() {
    /**
     * Holds the active resend countdown. Each startCountDownTimer call replaces it, and
     * stopCountDownTimer and onCleared cancel it.
     */
    private var timer: CountDownTimer? = null
    private var _smilesActions = MutableLiveData<SmilesActions>()
    val smilesActions : MutableLiveData<SmilesActions>
        get() = _smilesActions

    private val smilesRepository : SmilesRepository by lazy { SmilesRepository(RestClientManager.getInstance(ShopperCoreData.getContext()).apiEndpoints)}
    /**
     * These values are read from the session configuration once, when the ViewModel is built, so
     * later configuration changes do not reach this instance.
     */
    private var allowRetry = SessionManager.getInstance().configurations.smilesDataConfiguration.allowRetry
    private var retryInterval = SessionManager.getInstance().configurations.smilesDataConfiguration.retryInterval
    private var retryMultiplier = SessionManager.getInstance().configurations.smilesDataConfiguration.retryIntervalDelayMultiplier
    /**
     * False while a countdown runs. It becomes true when the countdown finishes or is stopped, or
     * when a request fails with the retry-limit error code.
     */
    private val _resendState = MutableLiveData(false)
    val resendState: LiveData<Boolean> = _resendState

    private val _retryLimitReached = MutableLiveData(false)
    val retryLimitReached: LiveData<Boolean> = _retryLimitReached

    private val _countDownTime = MutableLiveData("")

    val countDownTime: LiveData<String> = _countDownTime
    val isLogin = MutableLiveData(false)
    /**
     * Holds -1 until a member-info call returns data.
     */
    val smilesPoints = MutableLiveData(-1)
    var viewType: MutableLiveData<Int> = MutableLiveData()
        private set
    val orderValue = MutableLiveData<Double>()
    private var logErrorToggle: MutableLiveData<String> = MutableLiveData()
    private var resendTimer: MutableLiveData<String> = MutableLiveData()
    val isBlocked = MutableLiveData(false)

    /**
     * Zero-pads both parts to two digits, so 1 minute and 5 seconds gives "01:05".
     */
    private fun timerString(minutes: Long, seconds: Long) = String.format("%02d:%02d", minutes, seconds)
    companion object {
        @JvmStatic
        fun getSmileViewModelFactory(): SmileViewModelFactory {
            return SmileViewModelFactory()
        }
    }

    fun actionConsumed() {
        // Replaces the last posted action, so an observer that re-subscribes does not handle the
        // same action twice.
        _smilesActions.postValue(SmilesActions.ActionConsumed)
    }
    fun confirmOTPRequest(otp: String) {
        emitUiState(UIState.ShowLoading)
        run {
            // The trailing lambda re-runs this same confirmation with the same otp, and the
            // repository decides whether to call it.
            val response = smilesRepository.confirmOTPRequest(SmilesLoginOTPRequest(otp)) { confirmOTPRequest(otp) }
            Coroutines.onMain {
                emitUiState(UIState.HideLoading)
                when (response) {
                    is ApiResponse.Success -> {
                        _smilesActions.postValue(SmilesActions.OTPConfirmed)
                    }
                    is ApiResponse.Error -> {
                        // This error code marks resending as allowed and flags that the retry
                        // limit was reached. Any error with a description is then posted as
                        // OTPError.
                        if (response.error.code == "4073") {
                            _resendState.value = true
                            _retryLimitReached.postValue(true)
                        }
                        _smilesActions.postValue(response.error.description?.let { SmilesActions.OTPError(it) })
                    }
                    ApiResponse.DoNothing -> {
                    }
                }
            }
        }
    }

    fun getMemberInfo(isNavigateToPoints : Boolean = false) {
        emitUiState(UIState.ShowLoading)
        run {
            // Member info is requested for the orderId stored in the session.
            val response = smilesRepository.getMemberInfo(SessionManager.getInstance().orderId) { getMemberInfo() }
            Coroutines.onIO {  }
            Coroutines.onMain {
                emitUiState(UIState.HideLoading)

                when (response) {
                    is ApiResponse.Success -> {
                        // When the response has no data, isLogin is still set to true but points
                        // and the blocked flag are left unchanged.
                        response.response.data?.let {
                            val availablePoints = it.availablePoints.toInt()
                            smilesPoints.postValue(availablePoints)
                            isBlocked.postValue(it.isBlocked)
                            // The food-subscription flag is stored in the session before the
                            // logging profile is refreshed, so updateProfile can see the new
                            // value.
                            SessionManager.getInstance().setFoodSubscription(it.isFoodSubscription)
                            EventLoggerFactory.updateProfile()
                            _smilesActions.postValue(SmilesActions.PointsRefreshed)
                            // NavigateToPoints is posted only when the caller asked for it, and it
                            // carries the points just loaded.
                            if(isNavigateToPoints) {
                                _smilesActions.postValue(SmilesActions.NavigateToPoints(availablePoints))
                            }
                        }
                        isLogin.postValue(true)
                    }
                    is ApiResponse.Error -> {
                        isLogin.postValue(false)
                        _smilesActions.postValue(SmilesActions.Error(response.error))
                    }
                    ApiResponse.DoNothing -> {
                    }
                }
            }
        }
    }

    fun getMemberInfoCache() {
        emitUiState(UIState.ShowLoading)
        run {
            // The cached variant updates only the points and the login flag. It does not touch the
            // blocked flag, the session or navigation.
            val response = smilesRepository.getMemberInfoCache { getMemberInfoCache() }
            Coroutines.onIO {  }
            Coroutines.onMain {
                emitUiState(UIState.HideLoading)

                when (response) {
                    is ApiResponse.Success -> {
                        response.response.data?.let {
                            val availablePoints = it.availablePoints.toInt()
                            smilesPoints.postValue(availablePoints)
                        }
                        isLogin.postValue(true)
                    }
                    is ApiResponse.Error -> {
                        isLogin.postValue(false)
                        _smilesActions.postValue(SmilesActions.Error(response.error))
                    }
                    ApiResponse.DoNothing -> {
                    }
                }
            }
        }
    }

    fun paymentMethodChanged() {
        _smilesActions.postValue(SmilesActions.PaymentMethodChanged)
    }

    fun sendLoginRequest(isResendClicked : Boolean = false) {
        emitUiState(UIState.ShowLoading)
        run {
            val response = smilesRepository.sendLoginRequest { sendLoginRequest() }
            Coroutines.onIO {  }
            Coroutines.onMain {
                emitUiState(UIState.HideLoading)

                when (response) {
                    is ApiResponse.Success -> {
                        // The countdown starts before the action is posted, so resendState is
                        // already false when the OTP screen reacts.
                        startCountDownTimer()
                        if(isResendClicked)
                            _smilesActions.postValue(SmilesActions.ResendOTP)
                        else
                            _smilesActions.postValue(SmilesActions.OTPReceived)
                    }
                    is ApiResponse.Error -> {
                        // This is the same retry-limit handling as in confirmOTPRequest.
                        if (response.error.code == "4073") {
                            _resendState.value = true
                            _retryLimitReached.postValue(true)
                        }

                        _smilesActions.postValue(response.error.description?.let { SmilesActions.OTPError(it) })
                    }
                    ApiResponse.DoNothing -> {
                    }
                }
            }
        }
    }

    fun smilesPaymentAvailable() {
        _smilesActions.postValue(SmilesActions.SmilesPaymentAvailable)
    }

    fun startCountDownTimer() {
        _resendState.value = false
        // retryInterval is in seconds. For example, 90 becomes 90000 ms, and the timer ticks every
        // 1000 ms.
        val duration = TimeUnit.SECONDS.toMillis(retryInterval.toLong())
        timer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The remaining time is split into whole minutes plus leftover seconds. With 75000
                // ms left, the minutes are 1 and the seconds are 75 − 60 = 15, giving "01:15".
                val time = timerString(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(
                                    millisUntilFinished
                                )
                            )
                )
                _countDownTime.value = time

            }

            // At the end, resending is re-enabled and the display is pinned to "00:00", because
            // the last tick may not land on zero.
            override fun onFinish() {
                _resendState.value = true
                _countDownTime.value = "00:00"
                timer?.cancel()
            }
        }.start()

    }

    fun stopCountDownTimer() {
        // onFinish is called by hand after cancel, so a stopped countdown leaves the same state as
        // one that ran out.
        timer?.apply {
            cancel()
            onFinish()
        }
    }

    fun viewClicked() {
        // Only a true value counts as logged in, so a null value is treated the same as false.
        if (isLogin.value == true) {
            // smilesPoints starts at -1, so if login succeeded without data, -1 is what gets
            // passed here.
            _smilesActions.postValue(SmilesActions.NavigateToPoints(smilesPoints.value!!))
        } else {
            _smilesActions.postValue(SmilesActions.NavigateToLogin)
        }

        EventLoggerFactory.smilesClicked(isLogin.value, smilesPoints.value)
        // This tracker takes non-null values, so missing values fall back to false and 0. The
        // other two loggers receive the raw nullable values.
        EventTracker.getInstance().smilesHeaderClicked(isLogin.value ?: false, smilesPoints.value ?: 0)
        RevampEventFactory.getInstance().smilesClicked(isLogin.value, smilesPoints.value)
    }

    override fun onCleared() {
        // The countdown is cancelled so that no more ticks write to LiveData after the ViewModel
        // is cleared.
        timer?.cancel()
        super.onCleared()
    }

    fun viewType(view: Int) {
        // The value is posted rather than set, so observers receive it on the main thread even
        // when this is called from another thread.
        viewType.postValue(view)
    }
}
