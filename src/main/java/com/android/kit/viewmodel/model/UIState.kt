package com.android.kit.viewmodel.model

/**
 * State a [com.android.kit.viewmodel.ViewModelKit] publishes through its state LiveData.
 */
open class UIState

/**
 * Work started (isLoading true) or finished (isLoading false).
 */
class UIStateLoading(val isLoading: Boolean) : UIState()

/**
 * Work failed with [exception].
 */
class UIStateException(val exception: Throwable) : UIState()
