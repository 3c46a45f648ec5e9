package com.ixtatro.shoppercore.ui.common

/**
 * Screen state that a [BaseViewModel] publishes through its uiStateLiveData.
 */
sealed class UIState {

    /**
     * Runs block with this state unless it is [ActionConsumed], so a handled state that is
     * delivered again does nothing.
     */
    fun consume(block: (UIState) -> Unit) {
        if (this !is ActionConsumed) block(this)
    }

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
