package com.ixtatro.shoppercore.ui.common

/**
 * Screen state that a [BaseViewModel] publishes through its uiStateLiveData.
 */
sealed class UIState {

    object ShowLoading : UIState()

    object HideLoading : UIState()

    /**
     * Posted after an action was handled, so a re-delivered value triggers nothing.
     */
    object ActionConsumed : UIState()

    class Error(val exception: Throwable) : UIState() {
        /**
         * Wraps a server or client message in an exception.
         */
        constructor(message: String?) : this(Exception(message))
    }
}
