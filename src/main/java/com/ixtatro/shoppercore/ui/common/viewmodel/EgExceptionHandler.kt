/*
 * Turns an uncaught coroutine exception into an ElErrorModel, chosen by its message and type, and
 * passes it to the owning EgViewModel through emitError.
 */
package com.ixtatro.shoppercore.ui.common.viewmodel

import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.webcalls.NoConnectivityException

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Sits in a coroutine context under the key passed to the constructor.
 */
class EgExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: EgViewModel
) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {

    // Maps an uncaught coroutine failure to an error model and hands it to the view model.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The null-message check runs first, so a NoConnectivityException or timeout with no
        // message gets the default ElErrorModel.
        val errorModel: ElErrorModel = when (val message = exception.message) {
            null -> ElErrorModel()

            else -> when (exception) {

                is NoConnectivityException,
                is UnknownHostException -> ElErrorModel.getNoNetworkError()

                is SocketTimeoutException -> ElErrorModel.getSocketTimeoutError()

                else -> ElErrorModel("APP", "103", message)
            }
        }
        // Runs for every exception, whichever branch built the model.
        viewModel.emitError(errorModel)
    }

}
