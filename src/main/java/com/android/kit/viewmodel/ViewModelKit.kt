package com.android.kit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.kit.viewmodel.model.UIState
import com.android.kit.viewmodel.model.UIStateException
import com.android.kit.viewmodel.model.UIStateLoading

/**
 * Base view model that publishes loading and error states. The emit functions may be called from
 * any thread: values are posted to the main thread.
 */
open class ViewModelKit : ViewModel() {

    private val _state = MutableLiveData<UIState>()
    val state: LiveData<UIState> = _state

    fun emitLoading(isLoading: Boolean) {
        _state.postValue(UIStateLoading(isLoading))
    }

    fun emitError(exception: Throwable) {
        _state.postValue(UIStateException(exception))
    }

    protected fun emitState(state: UIState) {
        _state.postValue(state)
    }
}
