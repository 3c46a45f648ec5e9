package com.ixtatro.shoppercore.ui.common

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * View model base of the grocery screens: it publishes loading and error states as [UIState].
 */
open class BaseViewModel : ViewModel() {

    private val _uiStateLiveData = MutableLiveData<UIState>()

    val uiStateLiveData: LiveData<UIState>
        get() = _uiStateLiveData

    /**
     * Turns an uncaught coroutine failure into an error state.
     */
    val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        emitUiState(UIState.Error(throwable))
    }

    /**
     * Set at once on the main thread; posted from any other thread.
     */
    fun emitUiState(state: UIState) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            _uiStateLiveData.value = state
        } else {
            _uiStateLiveData.postValue(state)
        }
    }
}
