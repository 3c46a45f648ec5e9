/*
 * Gives subclasses a coroutine exception handler that reports failures back to this view model.
 */
package com.ixtatro.shoppercore.ui.common.viewmodel

import com.android.kit.viewmodel.ViewModelKit

import kotlinx.coroutines.CoroutineExceptionHandler

open class EgViewModel : ViewModelKit() {

    protected open val exceptionHandler: CoroutineExceptionHandler
        get() {
            // Each read builds a new handler.
            return EgExceptionHandler(CoroutineExceptionHandler.Key, this)
        }
}
